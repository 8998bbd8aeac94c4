/*
 * Single-method callback for a reset action that takes and returns nothing.
 */
package com.fentetia.refrigeration.dialog;

public interface ResetCallback {
    void reset();
}
