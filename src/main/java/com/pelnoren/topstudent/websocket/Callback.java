/*
 * Generic interface with no methods; it acts only as a type.
 */
package com.pelnoren.topstudent.websocket;

public interface Callback<T> {
}
