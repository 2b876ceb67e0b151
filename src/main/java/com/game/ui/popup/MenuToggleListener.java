/*
 * Toggles the side menu on each tap: the open flag picks hide or show, and hasOpened is set on the
 * first open, which is what lets SideMenu.show start sliding the menu.
 */
package com.game.ui.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.SoundEffects;

class MenuToggleListener extends ClickListener {
	final SideMenu menu;
	
	MenuToggleListener(SideMenu menu)
	{
		this.menu = menu;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SoundEffects.playButton();

		if(menu.isOpen)
		{
			menu.isOpen = false;
			menu.hide();
		}
		else
		{
			menu.isOpen = true;
			menu.hasOpened = true;
			menu.show();
		}
		
	}
}
