/*
 * Gives OfflineEarningsPopup its close action: that popup keeps MessagePopup's empty onConfirm, so
 * this listener, sharing the OK button with DialogCloseListener, is what hides it through the
 * EventBus.
 */
package com.game.ui.popup;

import com.game.kit.ui.popup.EventBus;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.SoundEffects;

/**
 * On OK, plays the click sound and hides this popup.
 */
class OfflineEarningsListener extends ClickListener {
	final OfflineEarningsPopup popup;
	
	OfflineEarningsListener(OfflineEarningsPopup popup)
	{
		this.popup = popup;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundEffects.playButton();
		EventBus.getInstance().hidePopup(OfflineEarningsPopup.class);
	}
}
