/*
 * A one-method callback with no arguments or result, so a lambda fits it.
 */
package com.valteza.interfaces;

/**
 * Work handed to a background thread.
 */
public interface OnThread {
    void run();
}
