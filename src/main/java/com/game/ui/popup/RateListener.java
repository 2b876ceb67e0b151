/*
 * Handles the side menu's rate button: it plays the click sound, then asks the platform
 * MenuController to rate, and does nothing more when no controller instance exists.
 */
package com.game.ui.popup;

import com.game.engine.platform.MenuController;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.SoundEffects;

class RateListener extends ClickListener {
	final SideMenu menu;
	
	RateListener(SideMenu menu)
	{
		this.menu = menu;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SoundEffects.playButton();
		
        if (MenuController.instance != null)
          MenuController.instance.rate();
	}
}
