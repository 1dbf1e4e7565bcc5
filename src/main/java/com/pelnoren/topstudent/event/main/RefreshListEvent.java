package com.pelnoren.topstudent.event.main;

/**
 * Posted when a practice list should reload; type tells which kind of practice changed.
 */
public class RefreshListEvent {
    public int type;

    public RefreshListEvent(int type) {
        this.type = type;
    }
}
