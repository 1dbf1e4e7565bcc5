/*
 * A single action with no arguments and no result, run on demand.
 */
package com.norbelix.app.library.common;

public interface Callback {
    void run();
}
