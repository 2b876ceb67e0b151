/*
 * Handles taps on the add-car button. It plays the button sound and asks the screen's controller
 * to buy "car_01". A shortage of money or parking shows the returned message as a toast with a
 * sound; any other result is written onto the button.
 */
package com.midenor.aircraft.c.menu;

import com.game.core.SoundEffects;
import com.game.kit.ui.popup.EventBus;
import com.game.ui.popup.Toast;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CarClickListener extends ClickListener {

    final GameScreen gameScreen;

    CarClickListener(GameScreen screen) {
        gameScreen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundEffects.playButton();
        String result = gameScreen.controller.purchase("car_01");
        if (result.equals("NOT ENOUGH MONEY")) {
            SoundEffects.playToast();
            EventBus.getInstance().showPopup(Toast.class, result);
        } else if (result.equals("NOT ENOUGH PARKINGS")) {
            SoundEffects.playToast();
            EventBus.getInstance().showPopup(Toast.class, result);
        } else {
            // Any result other than the two shortage messages becomes the button's next label.
            gameScreen.addCarButton.setText(result);
        }
    }
}
