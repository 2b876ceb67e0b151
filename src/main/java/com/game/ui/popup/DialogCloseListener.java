/*
 * Plays the click sound and calls the dialog's onConfirm, which is empty in MessagePopup, so each
 * subclass override decides how the dialog closes.
 */
package com.game.ui.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.SoundEffects;

class DialogCloseListener extends ClickListener {
	final MessagePopup dialog;
	
	DialogCloseListener(MessagePopup dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundEffects.playButton();
		dialog.onConfirm();
		
		
	}
}
