/*
 * Event carrying one integer step value.
 */
package com.norbelix.app.library.event;

public class StepEvent {

    public int step;

    public StepEvent(int step) {
        this.step = step;
    }
}
