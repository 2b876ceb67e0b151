/*
 * Reuses the MessagePopup frame to announce either a new plane or a new level, chosen by the type
 * of the first event argument. init builds a plane image and a level badge group, and onEvent puts
 * one of them on the popup and removes the other, so init must run before the first event. The
 * confirm action reads the flag that onEvent leaves behind.
 */
package com.game.ui.popup;

import com.game.app.ui.labels.ShaderLabel;
import com.game.kit.ui.popup.EventBus;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.core.Metrics;
import com.game.core.SoundEffects;

public class LevelUpPopup extends MessagePopup {

	private ShaderLabel levelLabel;
	private Group levelGroup;
	private Image planeImage;
	private String planeName;
	private Integer level;
	private boolean isPlane;
	

	@Override
	public void onEvent(Object... args) {
		super.onEvent(args);
		// A String is taken as a skin drawable name, and anything else is cast to Integer, so an
		// argument of another type throws ClassCastException.
		if(args[0] instanceof String)
		{
			planeName = (String) args[0];
			
			planeImage.setDrawable(skin, planeName);
			TextureRegion region = Metrics.toTextureRegion(planeImage.getDrawable());
			float scale = 1.5f;
			// Size follows the drawable's own region, e.g. a region 100 pixels wide with fontScale
			// 1 becomes 150 wide.
			planeImage.setSize(region.getRegionWidth() * scale * Metrics.fontScale, region.getRegionHeight() * scale * Metrics.fontScale); 
			
			planeImage.setPosition(Metrics.centerX - planeImage.getWidth() / 2, Metrics.centerY - planeImage.getHeight() / 2);
			
			titleLabel.setText("NEW PLANE!");
			addActor(planeImage);
			
			removeActor(levelGroup);
			isPlane = true;
		}
		else
		{
			level = (Integer) args[0];
			levelLabel.setText(level.toString());
			titleLabel.setText("NEW LEVEL!");
			addActor(levelGroup);
			
			removeActor(planeImage);
			isPlane = false;
		}
	}
	
	@Override
	protected void onConfirm() {
		// isPlane comes from the last onEvent, so confirm hides the CAR or LEVEL popup to match
		// what was shown.
		if(isPlane)
			EventBus.getInstance().hidePopup(EventBus.EventType.CAR);
		else
			EventBus.getInstance().hidePopup(EventBus.EventType.LEVEL);
	}
	
	@Override
	public void show() {
		super.show();
		// The same sound plays for level and plane announcements alike.
		SoundEffects.playNewCar();
	}
	
	@Override
	public void init() {
		super.init();
		planeImage = new Image(skin, "car_01");
		
		levelGroup = new Group();
		levelGroup.setPosition(Metrics.centerX, Metrics.centerY);
		// A zero-size group at the screen centre lets its children centre themselves with negative
		// half-size offsets.
		levelGroup.setSize(0, 0);

		Image levelIcon = new Image(skin, "level_number_icon_big");
		float scale = Metrics.scale;
		levelIcon.setSize(143 * scale, 152 * scale);
		levelIcon.setPosition(-levelIcon.getWidth() / 2, -levelIcon.getHeight() / 2);
		levelGroup.addActor(levelIcon);
		
		levelLabel = new ShaderLabel("0", skin, "VerdanaBoldItalic100", "WHITE");
		levelLabel.setColor(skin.getColor("TEXT_BLUE_COLOR"));
		levelLabel.setFontScale(0.75f * Metrics.scale);
		levelLabel.setAlignment(Align.center);
		levelLabel.setSize(147 * Metrics.scale, 165 * Metrics.scale);
		levelLabel.setPosition(-levelLabel.getWidth() / 2, -levelLabel.getHeight() / 2 + 6 * Metrics.scale);
		levelGroup.addActor(levelLabel);
	}
}
