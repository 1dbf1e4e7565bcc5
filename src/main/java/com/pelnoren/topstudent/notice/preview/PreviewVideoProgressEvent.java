package com.pelnoren.topstudent.notice.preview;

/**
 * Posted when the watched progress of a preview video was saved; the event type itself is the signal.
 */
public class PreviewVideoProgressEvent {
}
