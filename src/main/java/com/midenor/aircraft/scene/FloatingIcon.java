/*
 * Non-touchable sprite used as the dragged car image. It is sized from an atlas region, centered
 * on points, faded in and out through alpha actions, and can fly to a point, after which
 * FlyEndCallback resets the car and re-enables input.
 */
package com.midenor.aircraft.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.core.Metrics;
import com.game.core.Assets;

public class FloatingIcon extends Actor {
    private TextureRegion region;

    public FloatingIcon() {
        setTouchable(Touchable.disabled);
    }

    public void setRegion(String name, float size) {
        region = Assets.atlas.findRegion(name);
        // Width is size base units and height keeps the region's aspect ratio.
        setSize(size * Metrics.baseScale, size * Metrics.baseScale * region.getRegionHeight() / region.getRegionWidth());
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public void showAt(String name, float size, float x, float y) {
        setRegion(name, size);
        // Subtracting the origin centers the icon on (x, y).
        setPosition(x - getOriginX(), y - getOriginY());
        addAction(Actions.alpha(1f));
    }

    public void hide() {
        addAction(Actions.alpha(0f));
    }

    public void centerAt(float x, float y) {
        setPosition(x - getOriginX(), y - getOriginY());
    }

    public void flyTo(float px, float py, CarView car, ParkingDelegate delegate) {
        // Distance runs from the icon's lower-left corner to the target; flight time is dist ×
        // 0.0005 / baseScale, e.g. 400 pixels at baseScale 2 takes 0.1 seconds. The move then
        // centers the icon on the target before fading out.
        float dist = (float) Math.sqrt(Math.pow(px - getX(), 2) + Math.pow(py - getY(), 2));
        // Flight time grows with the distance in scaled units
        addAction(Actions.sequence(
                Actions.alpha(1f),
                Actions.moveTo(px - getWidth() / 2f, py - getHeight() / 2f, dist * 0.0005f / Metrics.baseScale),
                Actions.alpha(0f),
                Actions.run(new FlyEndCallback(this, car, delegate))
        ));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (region == null) {
            return;
        }
        Color color = getColor();
        // Draws with the actor color's alpha so the fade actions show; parentAlpha only enters the
        // color restored afterwards.
        batch.setColor(color.r, color.g, color.b, color.a);
        batch.draw(
                region, getX(), getY(),
                getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), 0
        );
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
    }
}
