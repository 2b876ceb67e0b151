/*
 * buildLayout is empty, so this screen adds no actors of its own.
 */
package com.game.app.screens.splash;

import com.game.app.screens.GameScreen;

public class NoOpSplashScreen extends GameScreen {
    @Override
    public void buildLayout() {
    }
}
