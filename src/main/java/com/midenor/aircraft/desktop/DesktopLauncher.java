/*
 * Desktop entry point. It loads the platform object and installs it as both the ad service and the
 * menu controller, then opens a fixed 480x800 window that cannot be resized.
 */
package com.midenor.aircraft.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.engine.platform.MenuController;
import com.midenor.aircraft.GameApp;

public class DesktopLauncher {
    public static void main(String[] args) {
        DesktopPlatform platform = new DesktopPlatform();
        platform.load();
        // Both statics are set before the Lwjgl3Application constructor, which starts the game
        // loop that reads them.
        GameApp.adService = platform;
        MenuController.instance = platform;

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Aircraft");
        config.setWindowedMode(480, 800);
        config.setResizable(false);
        new Lwjgl3Application(new GameApp(), config);
    }
}
