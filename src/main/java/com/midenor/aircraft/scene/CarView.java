/*
 * Draws the car sitting in a parking slot, choosing its atlas region from a state string in which
 * "remove" marks an empty view. setCar loads the region, lays it out around a slot origin and
 * resets the look; dim, select and reset switch between half opacity at 0.9 scale and full opacity
 * at scale 1, and pulse plays a short grow-and-shrink that re-enables the delegate when it ends.
 */
package com.midenor.aircraft.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.midenor.aircraft.carconfig.CarData;
import com.game.core.Metrics;
import com.game.core.Assets;

public class CarView extends Actor {
    private TextureRegion region;
    private float alpha;
    private float scale;
    public boolean highlighted;
    /**
     * Atlas region name of the shown car, or "remove" when the view holds none; ParkingLot and
     * ParkingSlot compare against this.
     */
    public String carState;
    ParkingDelegate delegate;

    public CarView(ParkingDelegate delegate) {
        this.delegate = delegate;
        carState = "remove";
    }

    public void setCar(String state, float size, float ox, float oy) {
        carState = state;
        scale = size;
        loadRegion(state);
        layout(size, ox, oy);
        reset();
    }

    public void loadRegion(String state) {
        region = Assets.atlas.findRegion(state);
    }

    public void layout(float size, float ox, float oy) {
        scale = size;
        // Width is size base units and height keeps the region's aspect; e.g. a 100×50 region with
        // size 60 gives 60 by 30. The position below looks up CarData.carSizes by carState, so
        // setCar assigns carState before calling this.
        setSize(scale * Metrics.baseScale, scale * Metrics.baseScale * region.getRegionHeight() / region.getRegionWidth());
        setOrigin(getWidth() / 2, getHeight() / 2);
        // Per-model offset, given relative to a reference size of 102
        setPosition(ox - getOriginX() + CarData.carSizes.get(carState).x * Metrics.baseScale * size / 102, oy - getOriginY() + CarData.carSizes.get(carState).y * Metrics.baseScale * size / 102);
    }

    /**
     * Lays out another car's image but leaves carState, scale, alpha and highlight unchanged, so
     * the view can preview a car while still reporting its own state.
     */
    public void setCarAt(String state, float size, float ox, float oy) {
        loadRegion(state);
        setSize(size * Metrics.baseScale, size * Metrics.baseScale * region.getRegionHeight() / region.getRegionWidth());
        setOrigin(getWidth() / 2, getHeight() / 2);
        setPosition(ox - getOriginX() + CarData.carSizes.get(state).x * Metrics.baseScale * size / 102, oy - getOriginY() + CarData.carSizes.get(state).y * Metrics.baseScale * size / 102);
    }

    private float scaledWidth() {
        return scale * Metrics.baseScale;
    }

    private float scaledHeight() {
        return scale * Metrics.baseScale * region.getRegionHeight() / region.getRegionWidth();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (region == null) {
            return;
        }
        Color color = getColor();
        // Opacity comes from the alpha field set by dim and reset, not from the actor color or
        // parentAlpha; afterwards the batch color is set back with parentAlpha applied.
        batch.setColor(color.r, color.g, color.b, alpha);
        // Drawn size is recomputed from the scale field, and the actor scale from dim, reset and
        // pulse shrinks or grows it around the center.
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(),
                scaledWidth(), scaledHeight(), getScaleX(), getScaleY(), 0);
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
    }

    public void dim() {
        alpha = 0.5f;
        setScale(0.9f);
    }

    public void reset() {
        alpha = 1f;
        setScale(1f);
        highlighted = false;
    }

    /**
     * A selected car is dimmed and highlighted; ParkingSlot then draws a return icon, and
     * ParkingLot's drop checks take it as neither merge nor swap target.
     */
    public void select() {
        dim();
        highlighted = true;
    }

    public void clearState() {
        carState = "remove";
    }

    /**
     * Scales to 1.3 over 0.25 s and back to 1 over 0.25 s, then PulseEndCallback re-enables the
     * delegate's input.
     */
    public void pulse() {
        addAction(Actions.sequence(
                Actions.scaleTo(1.3f, 1.3f, 0.25f),
                Actions.scaleTo(1.0f, 1.0f, 0.25f),
                Actions.run(new PulseEndCallback(this))
        ));
    }

}
