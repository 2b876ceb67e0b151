/*
 * Actor that plays named libGDX particle effects. The constructor loads each name once as a
 * prototype and makes a pool for it. start takes an effect from the pool and positions it. act
 * updates every running effect and returns finished ones to their pool. draw renders the running
 * effects without advancing them.
 */
package com.game.kit.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.game.core.Assets;

/**
 * Plays particle effects loaded from particles/&lt;name&gt;, their images taken from Assets.atlas.
 * Each start takes an effect from that name's pool; finished effects go back to it.
 */
public class EffectLayer extends Actor {
    /**
     * Prototypes are kept so that setEffectScale can reach the template that each pool copies
     * from.
     */
    private final ObjectMap<String, ParticleEffect> prototypes = new ObjectMap<>();
    private final ObjectMap<String, ParticleEffectPool> pools = new ObjectMap<>();
    private final Array<ParticleEffectPool.PooledEffect> running = new Array<>();

    public EffectLayer(String... effects) {
        for (String name : effects) {
            ParticleEffect effect = new ParticleEffect();
            effect.load(Gdx.files.internal("particles/" + name), Assets.atlas);
            prototypes.put(name, effect);
            // The pool starts with room for 2 effects and keeps at most 10 freed ones.
            pools.put(name, new ParticleEffectPool(effect, 2, 10));
        }
    }

    /**
     * scaleEffect multiplies the current scale, so calling this twice compounds the factor.
     */
    public void setEffectScale(float scale) {
        for (ParticleEffect effect : prototypes.values()) {
            effect.scaleEffect(scale);
        }
    }

    public void start(String name, float x, float y) {
        // the pool hands out effects already started
        ParticleEffectPool.PooledEffect effect = pools.get(name).obtain();
        effect.setPosition(x, y);
        running.add(effect);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Goes backwards so that removeIndex does not skip the next effect.
        for (int i = running.size - 1; i >= 0; i--) {
            ParticleEffectPool.PooledEffect effect = running.get(i);
            effect.update(delta);
            if (effect.isComplete()) {
                running.removeIndex(i);
                // The effect is removed from running before free, so a pooled effect is never both
                // running and idle.
                effect.free();
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (ParticleEffectPool.PooledEffect effect : running) {
            effect.draw(batch);
        }
    }
}
