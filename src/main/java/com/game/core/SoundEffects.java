package com.game.core;

/**
 * Each method reads the sound preference on every call, so toggling sound takes effect
 * immediately. Assets.load() must run first, because the sound fields start out null.
 */
public class SoundEffects {
    public static void playButton() {
        if (SoundPrefs.isSoundOn()) {
            Assets.buttonSound.a(1.0f);
        }
    }

    public static void playToast() {
        if (SoundPrefs.isSoundOn()) {
            Assets.toastSound.a(0.7f, 0.8f, 0.0f);
        }
    }

    public static void playCoins() {
        if (SoundPrefs.isSoundOn()) {
            Assets.coinsSound.a(0.9f, 1.0f, 0.0f);
        }
    }

    public static void playNewCar() {
        if (SoundPrefs.isSoundOn()) {
            Assets.newCarSound.a(1.0f);
        }
    }

    public static void playCarMerge() {
        if (SoundPrefs.isSoundOn()) {
            Assets.carMergeSound.a(1.0f);
        }
    }

    public static void playCarPlace() {
        if (SoundPrefs.isSoundOn()) {
            Assets.carPlaceSound.a(0.8f, 0.85f, 0.0f);
        }
    }

    public static void playEngineStart() {
        if (SoundPrefs.isSoundOn()) {
            Assets.engineStartSound.a(0.85f, 1.1f, 0.0f);
        }
    }

    public static void playCarSpeedUp() {
        if (SoundPrefs.isSoundOn()) {
            Assets.carSpeedUpSound.a(0.65f, 1.4f, 0.0f);
        }
    }

    public static void playBoxTryOpen() {
        if (SoundPrefs.isSoundOn()) {
            Assets.boxTryOpenSound.a(0.8f, 1.0f, 0.0f);
        }
    }

    public static void playBoxOpening() {
        if (SoundPrefs.isSoundOn()) {
            Assets.boxOpeningSound.a(0.8f, 1.0f, 0.0f);
        }
    }

}
