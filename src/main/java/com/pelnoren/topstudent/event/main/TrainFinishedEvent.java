package com.pelnoren.topstudent.event.main;

/**
 * Posted when a special training has been submitted.
 */
public class TrainFinishedEvent {
}
