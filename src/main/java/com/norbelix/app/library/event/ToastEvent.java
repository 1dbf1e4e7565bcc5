/*
 * Serializable toast request holding a message and a length code.
 */
package com.norbelix.app.library.event;

import java.io.Serializable;

public class ToastEvent implements Serializable {
    public String message;
    public int length;

    public ToastEvent(){}

    public ToastEvent(String message, int length) {
        this.message = message;
        this.length = length;
    }

    /**
     * The one-argument form uses length 1.
     */
    public ToastEvent(String message) {
        this(message, 1);
    }
}
