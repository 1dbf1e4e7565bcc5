package com.pelnoren.topstudent.event.main;

/**
 * Posted after practice answers were submitted; the event type itself is the signal.
 */
public class RefreshPracticeEvent {
}
