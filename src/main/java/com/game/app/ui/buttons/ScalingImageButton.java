/*
 * An image button that can change its scale while held. setPressScale turns on transform and
 * stores a target scale. Each draw then queues a 0.1-second scaleTo, toward that scale while
 * pressed and back to 1 otherwise.
 */
package com.game.app.ui.buttons;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ScalingImageButton extends ImageButton {
    private float pressScale = 1;
    public boolean scaleOnPress = false;
    public ScalingImageButton(Skin skin, String style) {
        super(skin, style);
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (scaleOnPress) {
            if (isPressed())
                addAction(Actions.scaleTo(pressScale, pressScale, 0.1f));
            else
                addAction(Actions.scaleTo(1, 1, 0.1f));
        }
        super.draw(batch, parentAlpha);
    }

    public void setPressScale(float scale) {
        // Scene2d applies scale to a group's drawing only when transform is enabled.
        setTransform(true);
        pressScale = scale;
        scaleOnPress = true;
    }

    @Override
    public void setScale(float scaleXY) {
        // Recentres the origin from the current size first, so the scale stays centred even after
        // a resize.
        setOrigin(getWidth() / 2, getHeight() / 2);
        super.setScale(scaleXY);
    }
}
