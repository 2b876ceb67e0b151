package com.game.engine.platform;

/**
 * What the game asks of the platform it runs on: the banner, store rating, sharing and video ads.
 * The launcher sets instance; the game checks it for null.
 */
public abstract class MenuController {
    public static MenuController instance;

    public abstract void setEnabled(boolean enabled);

    public abstract void rate();

    public abstract void share();

    public abstract boolean isVideoAdReady();

    public abstract void showVideoAd();
}
