/*
 * Event that pairs an integer type with an integer source.
 */
package com.norbelix.app.library.event;

public class TypeSourceEvent {
    public int type;
    public int source;

    public TypeSourceEvent(int type, int source) {
        this.type = type;
        this.source = source;
    }
}
