/*
 * A two-method callback contract; both methods take an int code and an untyped payload.
 */
package com.valteza.interfaces;

/**
 * Receives download results: resultStatus for each item or progress step, complete once a whole
 * batch or download has ended.
 */
public interface OnFileDownStatusListener {
    void resultStatus(int type, int code, Object d);

    void complete(int code, Object s);
}
