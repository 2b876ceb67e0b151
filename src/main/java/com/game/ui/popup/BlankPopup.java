/*
 * An overlay with no content, whose init, show and hide all do nothing.
 */
package com.game.ui.popup;

import com.game.app.ui.overlays.AbstractOverlay;

public class BlankPopup extends AbstractOverlay {

	@Override
	public void init() {

	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

}
