/*
 * Stand-in for Matisse (IncompatibleItem), written for this app from its calls: a filter's answer
 * for an item it refuses, with the message shown to the user.
 */
package com.zhihu.matisse.internal.entity;

public class IncompatibleItem {

    private final String message;

    public IncompatibleItem(String message) {
        this.message = message;
    }
}
