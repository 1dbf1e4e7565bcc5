package com.pelnoren.topstudent.notice.preview;

/**
 * Posted after preview answers were submitted; the event type itself is the signal.
 */
public class RefreshPreviewEvent {
}
