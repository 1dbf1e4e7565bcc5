package com.pelnoren.topstudent.event.main;

/**
 * The event type itself is the signal; the older answering screens also tell their list which
 * kind of practice changed (type).
 */
public class HomeCountEvent {
    public int type;

    public HomeCountEvent() {
    }

    public HomeCountEvent(int type) {
        this.type = type;
    }
}
