/*
 * Popup offering a 2x speed boost in return for watching an ad. init builds its actors on the
 * inherited table and skin. A full-screen tinted underlay sits behind a centred panel holding the
 * boost icon and a watch button. A title plate overhangs the panel's top, and a close button sits
 * in its corner. The watch button goes through WatchAdListener and the close button through
 * CloseListener.
 */
package com.game.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.app.ui.buttons.ScalingImageButton;
import com.game.app.ui.labels.ShaderLabel;
import com.game.app.ui.overlays.FadeOverlay;
import com.game.core.Metrics;

public class SpeedBoostDialog extends FadeOverlay {

    @Override
    public void onEvent(Object... args) {
    }

    @Override
    public void init() {
        Image underlay = new Image(skin, "white");
        underlay.setColor(skin.getColor("BACK_COLOR"));
        underlay.setPosition(0, 0);
        underlay.setSize(Metrics.screenWidth, Metrics.screenHeight);
        table.background("menu");
        // 340x400 design units scaled by baseScale, then centred on screen; this position must be
        // set before the close button's position is computed from it.
        table.setSize(340 * Metrics.baseScale, 400 * Metrics.baseScale);
        table.setPosition(Metrics.centerX - table.getWidth() / 2, Metrics.centerY - table.getHeight() / 2);

        Group titleGroup = new Group();
        titleGroup.setPosition(Metrics.centerX, Metrics.centerY);
        titleGroup.setSize(0, 0);

        Image title = new Image(skin, "menu_title_background");
        title.setSize(200 * Metrics.baseScale, 86 * Metrics.baseScale);
        titleGroup.addActor(title);
        ShaderLabel label = new ShaderLabel("2X SPEED", skin, "VerdanaBoldItalic100", "WHITE");
        label.setFontScale(0.37f * Metrics.baseScale);
        label.setAlignment(Align.center);
        label.setColor(skin.getColor("TEXT_BROWN_COLOR"));
        label.setSize(200 * Metrics.baseScale, 86 * Metrics.baseScale);
        // Lifts the text 4 units above the plate's centre line.
        label.setPosition(0, 4 * Metrics.baseScale);
        titleGroup.addActor(label);

        // Centres the title horizontally; its bottom is at centerY - 43 + 200 - 28 = centerY + 129
        // units, so its 86-unit height reaches centerY + 215, overhanging the panel top at centerY
        // + 200 by 15 units.
        titleGroup.setPosition(Metrics.centerX - title.getWidth() / 2, Metrics.centerY - title.getHeight() / 2 + table.getHeight() / 2 - 28 * Metrics.baseScale);

        Image speedUp = new Image(skin, "menu_2x_icon");
        // The icon row expands to take the spare panel height, with 36 units kept above it.
        table.add(speedUp).size(240 * Metrics.baseScale, 221 * Metrics.baseScale).expand().center().padTop(36 * Metrics.baseScale);
        table.row();

        ScalingImageButton applyButton = new ScalingImageButton(skin, "watch_2x");
        applyButton.addListener(new WatchAdListener(this));
        applyButton.setPressScale(0.9f);
        table.add(applyButton).size(160 * Metrics.baseScale, 60 * Metrics.baseScale).expandX().center().bottom().padBottom(6 * Metrics.baseScale);

        ScalingImageButton close = new ScalingImageButton(skin, "close");
        close.addListener(new CloseListener(this));
        close.setSize(35 * Metrics.baseScale, 35 * Metrics.baseScale);
        // With a 35-unit button this leaves 23 units to the panel's right edge and 20 units to its
        // top.
        close.setPosition(table.getX() + table.getWidth() - 58 * Metrics.baseScale, table.getY() + table.getHeight() - 55 * Metrics.baseScale);

        // Adding order is draw order: underlay at the back, then panel and title, with the close
        // button on top so it receives touches first.
        addActor(underlay);
        addActor(table);
        addActor(titleGroup);
        addActor(close);
    }

}
