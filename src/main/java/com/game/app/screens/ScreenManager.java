/*
 * Singleton that builds a fresh screen for each request and installs it on the running libGDX
 * Game. SPLASH maps to SplashScreen.
 */
package com.game.app.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.game.app.screens.splash.SplashScreen;

/**
 * Switches the running game between its screens.
 */
public class ScreenManager {
    private static final ScreenManager instance = new ScreenManager();

    public enum ScreenType {
        SPLASH, GAME
    }

    public static ScreenManager getInstance() {
        return instance;
    }

    public void setScreen(ScreenType type) {
        // Any type other than SPLASH gets the menu GameScreen. The application listener must be a
        // Game, or the cast fails.
        GameScreen screen = type == ScreenType.SPLASH
                ? new SplashScreen()
                : new com.midenor.aircraft.c.menu.GameScreen();
        ((Game) Gdx.app.getApplicationListener()).setScreen(screen);
    }
}
