/*
 * A one-method callback contract whose sender is the unnamed CallResult connection type.
 */
package com.valteza.interfaces;

import unnamed.CallResult;

/**
 * Receives each message read from a socket connection, with the connection it came from so the
 * receiver can answer on it.
 */
public interface OnMessagesListener {
    void Message(Object message, CallResult sender);
}
