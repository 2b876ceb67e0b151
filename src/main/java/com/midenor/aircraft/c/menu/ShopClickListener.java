/*
 * Click handler for the menu's shop button. It plays the button sound, then shows the ShopPopup
 * overlay with the screen's controller as data. This throws unless ShopPopup was fired on the
 * registered screen.
 */
package com.midenor.aircraft.c.menu;

import com.game.core.SoundEffects;
import com.game.kit.ui.popup.EventBus;
import com.game.ui.popup.ShopPopup;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopClickListener extends ClickListener {
    ShopClickListener(GameScreen ins) {
        menu = ins;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundEffects.playButton();
        EventBus.getInstance().showPopup(ShopPopup.class, menu.controller);
    }

    final GameScreen menu;
}
