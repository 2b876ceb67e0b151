/*
 * One-second message banner: onEvent sets the text and show starts a timer. act counts frame time
 * and asks the EventBus to hide the popup once the timer passes one second. elapsed and
 * timerActive are shared between show and act, and a show that arrives while the timer runs is
 * ignored.
 */
package com.game.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.app.ui.labels.ShaderLabel;
import com.game.app.ui.overlays.FadeOverlay;
import com.game.kit.ui.popup.EventBus;
import com.game.core.Metrics;

public class Toast extends FadeOverlay {
    private ShaderLabel label;
    private float elapsed;
    private boolean timerActive;

    @Override
    public void onEvent(Object... args) {
        // Expects a String as the first argument; no arguments throws
        // ArrayIndexOutOfBoundsException, and another type throws ClassCastException.
        label.setText((String) args[0]);
    }

    @Override
    public void init() {
        Group group = new Group();
        Image toast = new Image(skin, "toast");
        toast.setSize(346 * Metrics.baseScale, 58 * Metrics.baseScale);
        group.addActor(toast);
        // The text "Empty" shows only until onEvent supplies the real message.
        label = new ShaderLabel("Empty", skin, "VerdanaBoldItalic100", "TEXT_BLUE_COLOR");
        label.setFontScale(0.26f * Metrics.baseScale);
        label.setAlignment(Align.center);
        label.setSize(346 * Metrics.baseScale, 58 * Metrics.baseScale);
        group.addActor(label);
        // The 346x58 banner is centred inside a larger 380x520 table by expand.
        table.add(group).size(346 * Metrics.baseScale, 58 * Metrics.baseScale).expand();
        table.setSize(380 * Metrics.baseScale, 520 * Metrics.baseScale);
        table.setPosition(Metrics.centerX - table.getWidth() / 2, Metrics.centerY - table.getHeight() / 2);
        addActor(table);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (timerActive) {
            // With 0.016 s frames the total is 0.992 after 62 frames and 1.008 after 63, so the
            // banner hides on the 63rd frame after show.
            elapsed += delta;
            // hides itself one second after being shown
            if (elapsed > 1.0f) {
                EventBus.getInstance().hidePopup(Toast.class);
                // Resetting both fields lets the next show start a fresh second.
                elapsed = 0;
                timerActive = false;
            }
        }
    }

    @Override
    public void show() {
        // A repeated show within the second neither restarts the timer nor extends the banner.
        if (!timerActive) {
            super.show();
            // Touch is disabled so the banner never blocks input to what lies beneath it.
            setTouchable(Touchable.disabled);
            timerActive = true;
        }
    }

}
