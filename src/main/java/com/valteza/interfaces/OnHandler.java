/*
 * A single callback that takes nothing and returns nothing.
 */
package com.valteza.interfaces;

/**
 * Work posted to the UI thread through a handler message.
 */
public interface OnHandler {
    void on();
}
