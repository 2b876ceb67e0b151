/*
 * Click handler for the dialog's watch button: plays the button sound, then asks the ad service to
 * show an ad.
 */
package com.game.ui.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.midenor.aircraft.GameApp;
import com.game.core.AdCallback;
import com.game.core.SoundEffects;
import com.game.kit.ui.popup.EventBus;

class WatchAdListener extends ClickListener {

    final SpeedBoostDialog dialog;

    WatchAdListener(SpeedBoostDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundEffects.playButton();
        // With no ad service set, the click only plays the sound.
        if(GameApp.adService != null) {
            // Whatever the EventBus reports as the current popup is passed as the completion
            // callback, so it must implement AdCallback or this cast throws ClassCastException.
            GameApp.adService.showAd( (AdCallback) EventBus.getInstance().current());
        }
    }
}
