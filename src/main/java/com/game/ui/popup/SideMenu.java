/*
 * Side menu of share, rate, sound and menu buttons stacked in one table that slides down from the
 * top edge. It starts mostly above the screen. MenuToggleListener flips isOpen and calls show or
 * hide, and both slide the table over half a second with pow5 easing. hasOpened keeps show from
 * sliding the menu out before the first open.
 */
package com.game.ui.popup;

import com.game.app.ui.buttons.ScalingImageButton;
import com.game.app.ui.overlays.AbstractOverlay;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.core.Metrics;
import com.game.core.SoundPrefs;

public class SideMenu extends AbstractOverlay {
	boolean isOpen;
	boolean hasOpened;
	
    @Override
    public void init() {
        buildButtons();
    }
    
    private void buildButtons() {
    	float baseScale = Metrics.scale;
    			//menu background
    			table.background("side_menu");
    			table.setSize(76 * baseScale, 300 * baseScale);
    			// With a height of 300*scale, the table's bottom sits at screenHeight - 78*scale,
    			// so only its lowest 78*scale, where the last-added menu button sits, stays on
    			// screen.
    			table.setPosition(0, Metrics.screenHeight - table.getHeight() + 222 * baseScale);
    			//share button
    			ScalingImageButton button = new ScalingImageButton(skin, "share");
    			button.addListener(new ShareListener(this));
    			table.add(button).size(52 * baseScale, 52 * baseScale).padTop(6 * baseScale).padRight(12 * baseScale);
    			table.row();
    			
    			//rate button
    			button = new ScalingImageButton(skin, "rate");
    			button.addListener(new RateListener(this));
    			table.add(button).size(52 * baseScale, 52 * baseScale).padTop(18 * baseScale).padRight(12 * baseScale);
    			table.row();
    			
    			//sound button
    			button = new ScalingImageButton(skin, SoundPrefs.isSoundOn() ? "sound_on" : "sound_off");
    			button.addListener(new SoundToggleListener(this, button));
    			table.add(button).size(52 * baseScale, 52 * baseScale).padTop(20 * baseScale).padBottom(2 * baseScale).padRight(12 * baseScale);
    			table.row();

    			button = new ScalingImageButton(skin, "menu");
    			button.addListener(new MenuToggleListener(this));
    			table.add(button).size(52 * baseScale, 52 * baseScale).padTop(10 * baseScale).padRight(12 * baseScale);

    			addActor(table);
    }

    @Override
    public void show() {
    	// slides the menu out only once it has been opened
    	if(hasOpened)
    		table.addAction(Actions.moveTo(0, Metrics.screenHeight - table.getHeight(), 0.5f, Interpolation.pow5));
    }

	@Override
	public void hide() {
		// Returns the table to the position init set, 222*scale above the open position.
		table.addAction(Actions.moveTo(0, Metrics.screenHeight - table.getHeight() + 222 * Metrics.scale, 0.5f, Interpolation.pow5));
	}

}
