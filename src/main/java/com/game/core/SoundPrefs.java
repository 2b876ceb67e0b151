package com.game.core;

import com.badlogic.gdx.o;

/**
 * Holds the on/off flag stored under "sound". SoundEffects checks it before every play.
 */
public class SoundPrefs {

    public static SoundPrefs instance = new SoundPrefs();
    static o prefs = com.badlogic.gdx.g.a.a("prefs");

    public static boolean isSoundOn() {
        return com.badlogic.gdx.g.a.a("prefs").b("sound", true);
    }

    public static void setSoundOn(boolean flag) {
        prefs.a("sound", flag);
        prefs.a();
    }

}
