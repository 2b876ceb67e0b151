/*
 * Click handler for the speed-boost dialog's close button: plays the button sound, then asks the
 * EventBus to hide that dialog.
 */
package com.game.ui.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.SoundEffects;
import com.game.kit.ui.popup.EventBus;

class CloseListener extends ClickListener {

    final SpeedBoostDialog dialog;

    CloseListener(SpeedBoostDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundEffects.playButton();
        // The popup is hidden by its class, so whichever SpeedBoostDialog the bus tracks is
        // closed.
        EventBus.getInstance().hidePopup(SpeedBoostDialog.class);
    }
}
