/*
 * Shows one compactly formatted earnings number in the MessagePopup frame. onEvent must get an
 * Integer as its first argument. init adds the close listener that the inherited empty onConfirm
 * does not provide.
 */
package com.game.ui.popup;

import com.badlogic.gdx.utils.Align;
import com.game.app.ui.labels.ShaderLabel;
import com.midenor.aircraft.carconfig.CarData;
import com.game.core.Metrics;

public class OfflineEarningsPopup extends MessagePopup {

	private Integer earnings;
	private ShaderLabel earningsLabel;
	
	@Override
	public void onEvent(Object... args) {
		super.onEvent(args);
		earnings = (Integer) args[0];
		earningsLabel.setText(CarData.formatCompactNumber(earnings));
	}
	
	@Override
	public void init() {
		super.init();
        titleLabel.setText("OFFLINE EARNINGS");
        // The longer title gets a smaller scale than the base 0.4.
        titleLabel.setFontScale(0.3f * Metrics.scale);
		
		earningsLabel = new ShaderLabel("0", skin, "VerdanaBoldItalic100", "WHITE");
		earningsLabel.setColor(skin.getColor("BLACK"));
		earningsLabel.setFontScale(0.7f * Metrics.scale);
		earningsLabel.setAlignment(Align.center);
		earningsLabel.setSize(147 * Metrics.scale, 165 * Metrics.scale);
		earningsLabel.setPosition(Metrics.centerX - earningsLabel.getWidth() / 2, Metrics.centerY - earningsLabel.getHeight() / 2 + 6 * Metrics.scale);

        okButton.addListener(new OfflineEarningsListener(this));
		// Added after super.init's actors, so the number draws above the table.
		addActor(earningsLabel);
	}
}
