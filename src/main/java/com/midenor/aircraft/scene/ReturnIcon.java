/*
 * Draws the box region for a parking slot and shakes it with a shrinking jitter for half a second
 * while animating is set. When the shake ends it re-enables the delegate and clears the slot's
 * carAttached flag. If presenting was set, it also deactivates the slot, shows a star effect at
 * its index and switches its car view to "present". reset returns the icon to its raised start,
 * and slideHome glides it to the origin.
 */
package com.midenor.aircraft.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.core.Assets;
import com.game.core.Metrics;

import java.util.Random;

/** Box icon placed in a parking slot.
 *
 */
public class ReturnIcon extends Actor {
    private ParkingSlot slot;
    private ParkingDelegate delegate;
    private TextureRegion region;
    private float elapsed;
    private Random random;
    private float duration = 0.5f; // How long the shake animation lasts.
    private float maxOffset = 12f; // maximum offset.
    public boolean animating;
    public boolean presenting;

    public ReturnIcon(ParkingSlot parentSlot, ParkingDelegate delegate) {
        slot = parentSlot;
        this.delegate = delegate;
        region = Assets.instance.skin.getRegion("box");
        // Starts 50 scaled units above the slot origin; reset restores this same raised spot.
        setPosition(0, 0 + 50*Metrics.baseScale);
        random = new Random();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Animate opening box (shake effect)
        if (animating) {
            if (elapsed < duration) {
                // The amplitude falls linearly to zero. With duration 0.5 and maxOffset 12, at
                // elapsed 0.25 the offset is 6, so each axis jitters by up to ±3.
                float offset = maxOffset*((duration - elapsed)/duration);
                setPosition(-(random.nextFloat() - 0.5f)*offset, -offset * (random.nextFloat() - 0.5f));
                // Time advances after positioning, so the first frame shakes at full amplitude.
                elapsed += delta;
            } else  {
                animating = false;
                elapsed = 0;
                // Snaps to (0, 0), not to the raised start used by the constructor and reset.
                setPosition(0, 0);
                delegate.enable();
                slot.carAttached = false;
                if (presenting) {
                    slot.deactivate();
                    delegate.showStarEffect(slot.slotIndex);
                    slot.showCarView("present");
                }
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (region != null) {
            Color color = getColor();
            batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);
            // Rotation is passed as 0, so only scale and origin affect the drawn box.
            batch.draw(region, this.getX(), this.getY(),
                    this.getOriginX(), this.getOriginY(),
                    this.getWidth(), this.getHeight(),
                    this.getScaleX(), this.getScaleY(), 0);
            batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);
        }
    }

    /** Sets a square size scaled by the base metric scale, centred origin. */
    public void resize(float size) {
        setSize(Metrics.baseScale*size, Metrics.baseScale*size);
        setOrigin(getWidth()/2, getHeight()/2);
    }

    public void slideHome() {
        // The move takes 0.25 seconds, but presenting is cleared at once.
        addAction(Actions.moveTo(0, 0, 0.25f));
        presenting = false;
    }

    public void reset() {
        // Leaves presenting untouched, so a pending present still runs after the next shake.
        setPosition(0, 0 + 50*Metrics.baseScale);
        animating = false;
        elapsed = 0;
    }
}
