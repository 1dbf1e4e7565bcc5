/*
 * Envelope for game replies: a status code, a message, a success flag and a typed payload.
 */
package com.norbelix.app.library.net.response;

import java.io.Serializable;

public class GameResponse<T> implements Serializable {

    public int code;
    public String message;
    public boolean success;
    public T data;

}
