/*
 * Spawns particles at the actor's current position, moves each in a straight line, and drops it
 * once its age reaches LIFE. Each particle's alpha, and its size when endMode is ScaleDownEnd,
 * falls linearly with age. act advances and removes particles and emits new ones. draw only
 * renders the particles that act left in the same array, so nothing moves or appears unless the
 * actor is acted.
 */
package com.framework.core.particles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.core.Metrics;

/**
 * Puffs particles from its position at a set rate. Each particle drifts away, fades and, with
 * ScaleDownEnd, shrinks to nothing by the end of its life.
 */
public class ParticleEmitter extends Actor {
    private static final float LIFE = 0.5f;
    private static final float SIZE = 12f;
    private static final float SPEED = 30f;

    public enum EndMode {
        ScaleDownEnd
    }

    private final TextureRegion region;
    /**
     * Each entry holds five floats, and draw relies on that layout. Age is in seconds and is
     * compared with LIFE.
     */
    private final Array<float[]> particles = new Array<>();
    private final Color tint = new Color(Color.WHITE);
    private EndMode endMode;
    private float perSecond;
    /**
     * Carries fractional particles from frame to frame. At perSecond 10 and delta 1/60, pending
     * grows by about 0.167 per frame, so a particle comes out roughly every six frames.
     */
    private float pending;

    public ParticleEmitter(TextureRegion region) {
        this.region = region;
    }

    public void setEndMode(EndMode endMode) {
        this.endMode = endMode;
    }

    public void setEmission(float perSecond) {
        this.perSecond = perSecond;
    }

    public void setTint(Color color) {
        tint.set(color);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Walks backwards so that removeIndex does not shift an unvisited particle into the slot
        // just checked.
        for (int i = particles.size - 1; i >= 0; i--) {
            float[] p = particles.get(i);
            p[0] += p[2] * delta;
            p[1] += p[3] * delta;
            p[4] += delta;
            // Because removal happens here, every particle that draw sees has an age below LIFE,
            // so its remaining fraction is above zero.
            if (p[4] >= LIFE) {
                particles.removeIndex(i);
            }
        }
        pending += perSecond * delta;
        // A large perSecond times delta emits several particles in one frame. A perSecond of zero
        // or below never lets pending reach 1, so nothing is emitted.
        while (pending >= 1f) {
            pending -= 1f;
            float angle = MathUtils.random(360f);
            // Speed is picked between half and all of SPEED, scaled by Metrics.baseScale. New
            // particles start with age 0 and first move on the next act.
            float speed = MathUtils.random(0.5f, 1f) * SPEED * Metrics.baseScale;
            // x, y, velocity x, velocity y, age
            particles.add(new float[]{getX(), getY(), MathUtils.cosDeg(angle) * speed, MathUtils.sinDeg(angle) * speed, 0f});
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (float[] p : particles) {
            // Runs from 1 at birth down towards 0. At age 0.25 it is 0.5, which halves the alpha
            // and, with ScaleDownEnd, gives a size of 6 times baseScale.
            float left = 1f - p[4] / LIFE;
            // When endMode is unset (null), particles keep full size for their whole life.
            float size = SIZE * Metrics.baseScale * (endMode == EndMode.ScaleDownEnd ? left : 1f);
            batch.setColor(tint.r, tint.g, tint.b, tint.a * left * parentAlpha);
            batch.draw(region, p[0] - size / 2, p[1] - size / 2, size, size);
        }
        // Restores the batch colour so that actors drawn later are not tinted.
        batch.setColor(Color.WHITE);
    }
}
