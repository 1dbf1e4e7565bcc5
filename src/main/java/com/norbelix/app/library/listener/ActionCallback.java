/*
 * Callback with one action method that takes no arguments.
 */
package com.norbelix.app.library.listener;

public interface ActionCallback {
    void onAction();
}
