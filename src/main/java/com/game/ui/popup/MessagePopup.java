/*
 * Base dialog that draws a full-screen tint, two rotating ray images, a glow, and a centred table
 * holding a title and an OK button. Subclasses call init first and then restyle titleLabel or add
 * actors of their own. They also override onConfirm, which the OK button's listener calls, to
 * decide how the popup closes. onEvent receives the popup's arguments and does nothing here.
 */
package com.game.ui.popup;

import com.game.app.ui.buttons.TextLabelButton;
import com.game.app.ui.labels.ShaderLabel;
import com.game.app.ui.overlays.FadeOverlay;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.core.Metrics;

public class MessagePopup extends FadeOverlay {

	/**
	 * Read once in init as the title label's starting text, so later changes need
	 * titleLabel.setText.
	 */
	public String title;

	public ShaderLabel titleLabel;

	public TextLabelButton okButton;

	@Override
	public void init() {
		
		Image rays1 = new Image(skin, "rays");
		rays1.setColor(skin.getColor("RAY_1_BACK_COLOR"));
		rays1.setSize(508 * Metrics.scale, 480 * Metrics.scale);
		rays1.setPosition(Metrics.centerX - rays1.getWidth() / 2, Metrics.centerY - rays1.getHeight() / 2);
		// A centred origin makes the rays spin about their middle.
		rays1.setOrigin(Align.center);
		// Loops forever, making one full turn every 14 seconds.
		rays1.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(-360, 14)));
		
		Image rays2 = new Image(skin, "rays");
		rays2.setColor(skin.getColor("RAY_2_BACK_COLOR"));
		rays2.setSize(508 * Metrics.scale, 480 * Metrics.scale);
		// Uses rays1's size, which equals rays2's, so both layers share one centre.
		rays2.setPosition(Metrics.centerX - rays1.getWidth() / 2, Metrics.centerY - rays1.getHeight() / 2);
		rays2.setOrigin(Align.center);
		// The starting offset and the slower 27-second turn keep the two ray layers out of step.
		rays2.setRotation(-175);
		rays2.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(-360, 27)));
		
		Image glowImage = new Image(skin, "glow");
		glowImage.setColor(skin.getColor("RAY_2_BACK_COLOR"));
		glowImage.setSize(358 * Metrics.scale, 360 * Metrics.scale);
		glowImage.setPosition(Metrics.centerX - glowImage.getWidth() / 2, Metrics.centerY - glowImage.getHeight() / 2);
		
		table.setSize(380 * Metrics.scale, 520 * Metrics.scale);
		table.setPosition(Metrics.centerX - table.getWidth() / 2, Metrics.centerY - table.getHeight() / 2);
		
		//define the title group
		Group titleGroup = new Group();
		titleGroup.setPosition(Metrics.centerX, Metrics.centerY);
		// The table's layout places this group in its cell, and titleImage and titleLabel sit at
		// offsets from the group's origin.
		titleGroup.setSize(0, 0);
		
		Image titleImage = new Image(skin, "menu_title_background");
		titleImage.setSize(320 * Metrics.scale, 86 * Metrics.scale);
		titleGroup.addActor(titleImage);
		
		titleLabel = new ShaderLabel(title, skin, "VerdanaBoldItalic100", "WHITE");
		titleLabel.setFontScale(0.4f * Metrics.scale);
		titleLabel.setAlignment(Align.center);
		titleLabel.setColor(skin.getColor("TEXT_BROWN_COLOR"));
		titleLabel.setSize(320 * Metrics.scale, 86 * Metrics.scale);
		titleLabel.setPosition(0, 4 * Metrics.scale);
		titleGroup.addActor(titleLabel);
		
		table.add(titleGroup).size(320 * Metrics.scale, 86 * Metrics.scale).top();
		table.row();

        //ok
        okButton = new TextLabelButton("OK", 0.33f, Align.center, skin, "default");
        okButton.setPressScale(0.9f);
        okButton.addListener(new DialogCloseListener(this));
        // expand with bottom pushes the button to the foot of the table, below the title row.
        table.add(okButton).size(160 * Metrics.scale, 60 * Metrics.scale).expand().center().bottom();
        
        Image backImage = new Image(skin, "white");
		backImage.setColor(skin.getColor("DIALOG_BACK_COLOR"));
		backImage.setPosition(0, 0);
		backImage.setSize(Metrics.screenWidth, Metrics.screenHeight);
		// Actors added first are drawn first, so the tint is at the back and the table in front.
		addActor(backImage);
		
		addActor(rays2);
		addActor(rays1);
		addActor(glowImage);
		addActor(table);
	}
	
	/**
	 * Empty by default, so a subclass that does not override it, like OfflineEarningsPopup, needs
	 * another listener to close.
	 */
	protected void onConfirm() {
        
    }

    @Override
    public void onEvent(Object... args) {

    }
}
