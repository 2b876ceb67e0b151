package com.game.core;

/**
 * Contract for a platform ad provider: loading, showing with a completion callback, muting,
 * pause/resume and a readiness check.
 */
public interface AdService {
    void load();
    void showAd(AdCallback callback);
    void setMuted(boolean muted);


    void pause();

    void resume();

    boolean isReady();
}
