package com.game.ui.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.kit.ui.popup.EventBus;
import com.midenor.aircraft.c.menu.GameScreen;
import com.game.core.SoundEffects;

/**
 * Close button: plays the click sound, hides the shop, then asks the current screen to show a
 * video ad.
 */
class ShopCloseListener extends ClickListener {
	final ShopPopup shop;
	
	ShopCloseListener(ShopPopup shop)
	{
		this.shop = shop;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundEffects.playButton();
		// EventBus.current() must be a GameScreen by the next line, or the cast throws
		// ClassCastException.
		EventBus.getInstance().hidePopup(ShopPopup.class);
		((GameScreen) EventBus.getInstance().current()).showVideoAd();
		
		
	}
}
