/*
 * Callback run when an ad finishes showing.
 */
package com.game.core;

public interface AdCallback {
    void onComplete();
}
