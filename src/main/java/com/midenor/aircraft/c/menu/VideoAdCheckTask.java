/*
 * Timer task that enables the screen's 2x button only while a MenuController instance exists and
 * reports a video ad ready, and disables it in every other case.
 */
package com.midenor.aircraft.c.menu;

import com.badlogic.gdx.utils.Timer;
import com.game.engine.platform.MenuController;

class VideoAdCheckTask extends Timer.Task {

    final GameScreen gameScreen;

    VideoAdCheckTask(GameScreen screen) {
        this.gameScreen = screen;
    }

    @Override
    public void run() {
        if (MenuController.instance != null && MenuController.instance.isVideoAdReady()) {
            this.gameScreen.doubleButton.setDisabled(false);
        } else {
            this.gameScreen.doubleButton.setDisabled(true);
        }
    }

}
