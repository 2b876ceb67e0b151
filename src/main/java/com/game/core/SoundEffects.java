/*
 * Plays each game sound effect only while the sound preference is on. The sounds come from the
 * static fields that Assets.load fills, so calling any of these before load throws
 * NullPointerException.
 */
package com.game.core;

public class SoundEffects {
    public static void playButton() {
        if (SoundPrefs.isSoundOn()) {
            // Single-argument play uses the sound's default pitch and centred pan.
            Assets.buttonSound.play(1.0f);
        }
    }

    public static void playToast() {
        if (SoundPrefs.isSoundOn()) {
            // Arguments are volume, pitch and pan: 0.7 volume, pitch lowered to 0.8, centred pan.
            Assets.toastSound.play(0.7f, 0.8f, 0.0f);
        }
    }

    public static void playCoins() {
        if (SoundPrefs.isSoundOn()) {
            Assets.coinsSound.play(0.9f, 1.0f, 0.0f);
        }
    }

    public static void playNewCar() {
        if (SoundPrefs.isSoundOn()) {
            Assets.newCarSound.play(1.0f);
        }
    }

    public static void playCarMerge() {
        if (SoundPrefs.isSoundOn()) {
            Assets.carMergeSound.play(1.0f);
        }
    }

    public static void playCarPlace() {
        if (SoundPrefs.isSoundOn()) {
            Assets.carPlaceSound.play(0.8f, 0.85f, 0.0f);
        }
    }

    public static void playEngineStart() {
        if (SoundPrefs.isSoundOn()) {
            Assets.engineStartSound.play(0.85f, 1.1f, 0.0f);
        }
    }

    public static void playCarSpeedUp() {
        if (SoundPrefs.isSoundOn()) {
            // A pitch of 1.4 plays the clip higher and faster than recorded, at 0.65 volume.
            Assets.carSpeedUpSound.play(0.65f, 1.4f, 0.0f);
        }
    }

    public static void playBoxTryOpen() {
        if (SoundPrefs.isSoundOn()) {
            Assets.boxTryOpenSound.play(0.8f, 1.0f, 0.0f);
        }
    }

    public static void playBoxOpening() {
        if (SoundPrefs.isSoundOn()) {
            Assets.boxOpeningSound.play(0.8f, 1.0f, 0.0f);
        }
    }

}
