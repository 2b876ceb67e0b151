/*
 * Handles a tap on one shop row's buy button by passing the row's car name to the shop's provider,
 * then turning the provider's reply into either a toast or new button text.
 */
package com.game.ui.popup;

import com.game.app.ui.buttons.TextLabelButton;
import com.game.kit.ui.popup.EventBus;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.midenor.aircraft.c.menu.GameScreen;
import com.game.core.SoundEffects;

class BuyItemListener extends ClickListener {
	final ShopPopup shop;
	final TextLabelButton button;
	final String itemName;
	final int index;
	
	BuyItemListener(ShopPopup shop, TextLabelButton button, String itemName, int index)
	{
		this.shop = shop;
		this.button = button;
		this.itemName = itemName;
		this.index = index;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundEffects.playButton();
		// Rows that ShopPopup disabled (visible or locked items) still give the click sound but
		// never reach the provider.
		if(!button.isDisabled())
		{
			// The reply is either one of the two refusal strings below or the text the button
			// should show next.
			String price = shop.provider.buy(itemName);
			
			if(price.equals("NOT ENOUGH MONEY"))
			{
				SoundEffects.playToast();
				EventBus.getInstance().showPopup(Toast.class, price);
			}
			else if(price.equals("NOT ENOUGH PARKINGS"))
			{
				SoundEffects.playToast();
				EventBus.getInstance().showPopup(Toast.class, price);
			}
			else
			{
				button.setText(price);
				
				// Only the first row also updates the game screen's button, and the cast needs
				// EventBus's current screen to be a GameScreen.
				if(index == 0)
					((GameScreen)EventBus.getInstance().current()).setButtonText(price);
			}
		}
	}
}
