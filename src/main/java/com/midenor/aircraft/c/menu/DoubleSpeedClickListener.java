/*
 * Handles clicks on the GameScreen's doubleButton: the button sound plays on every click, but the
 * SpeedBoostDialog popup, given the screen's controller, opens only while the button is enabled.
 */
package com.midenor.aircraft.c.menu;

import com.game.kit.ui.popup.EventBus;
import com.game.ui.popup.SpeedBoostDialog;
import com.game.core.SoundEffects;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DoubleSpeedClickListener extends ClickListener {
  DoubleSpeedClickListener(GameScreen ins) {
    menu = ins;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    SoundEffects.playButton();

    if (!menu.doubleButton.isDisabled())
      EventBus.getInstance().showPopup(SpeedBoostDialog.class, menu.controller);
  }

  final GameScreen menu;
}
