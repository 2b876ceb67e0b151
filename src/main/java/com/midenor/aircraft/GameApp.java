package com.midenor.aircraft;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.game.app.screens.ScreenManager;
import com.game.core.AdService;
import com.game.core.Assets;
import com.game.storage.Storage;

/**
 * Loads the assets and opens the splash screen; Game.pause lets the current screen save.
 */
public class GameApp extends Game {
    public static AdService adService;
    public static Storage storage;

    @Override
    public void create() {
        storage = new Storage();
        Assets.instance.load(new AssetManager());
        ScreenManager.getInstance().setScreen(ScreenManager.ScreenType.SPLASH);
    }
}
