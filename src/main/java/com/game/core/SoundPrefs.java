/*
 * Stores and reads the on/off sound flag in the "prefs" preferences file. The flag defaults to on
 * when nothing has been saved.
 */
package com.game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SoundPrefs {

    public static SoundPrefs instance = new SoundPrefs();
    static Preferences prefs = Gdx.app.getPreferences("prefs");

    /**
     * Looks the preferences up again on every call rather than using the cached field, and yields
     * true when no "sound" key exists.
     */
    public static boolean isSoundOn() {
        return Gdx.app.getPreferences("prefs").getBoolean("sound", true);
    }

    public static void setSoundOn(boolean flag) {
        prefs.putBoolean("sound", flag);
        // Without flush the new value is not written to storage.
        prefs.flush();
    }

}
