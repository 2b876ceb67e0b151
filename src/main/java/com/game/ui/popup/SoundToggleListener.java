/*
 * Flips the saved sound setting on each tap and swaps the button to the matching icon from the
 * menu's skin. When no SoundPrefs instance exists, the tap only plays the click sound.
 */
package com.game.ui.popup;

import com.game.app.ui.buttons.ScalingImageButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.SoundEffects;
import com.game.core.SoundPrefs;

class SoundToggleListener extends ClickListener 
{
	final SideMenu menu;
	final ScalingImageButton button;
	
	SoundToggleListener(SideMenu menu, ScalingImageButton button)
	{
		this.menu = menu;
		this.button = button;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		super.clicked(event, x, y);
		SoundEffects.playButton();
		
        if (SoundPrefs.instance != null)
        {
        	if(SoundPrefs.instance.isSoundOn())
        	{
        		SoundPrefs.instance.setSoundOn(false);
        		// The style swap keeps the icon in step with the new setting, matching how
        		// SideMenu chose the first icon.
        		button.setStyle(menu.skin.get("sound_off", ImageButton.ImageButtonStyle.class));
        	}
        	else
        	{
        		SoundPrefs.instance.setSoundOn(true);
        		button.setStyle(menu.skin.get("sound_on", ImageButton.ImageButtonStyle.class));
        	}
        	
        }
          

       
	}
}
