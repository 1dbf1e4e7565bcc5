/*
 * Event carrying a single visible-or-hidden flag.
 */
package com.norbelix.app.library.event;

public class VisibilityEvent {
    public boolean isVisible;

    public VisibilityEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
