/*
 * Renders one car as a touchable sprite placed from a pose in world units, with a gas-particle
 * trail that follows it and an emitter that can be attached to and detached from a separate group.
 * The constructor sizes the actor from the car's "_small" atlas region and registers a touch
 * listener that forwards taps to the flow handler. moveTo must run before the car is visible,
 * since draw skips until a pose is set.
 */
package com.midenor.aircraft.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.carconfig.CountWeight;
import com.midenor.aircraft.control.Flow;
import com.midenor.aircraft.model.path.Vec3;
import com.framework.core.particles.ParticleEmitter;
import com.framework.core.particles.ParticleTrail;
import com.game.core.Metrics;
import com.game.core.Assets;

public class CarTile extends Actor {
    private TextureRegion smallRegion;
    private Vec3 carPose;
    public ParticleTrail trail;
    public String carName;
    public int model;
    public ParticleEmitter particles;
    private boolean attached;
    public int slotIndex;

    public CarTile(String name, int model, int slot, Flow handler) {
        carName = name;
        this.model = model;
        slotIndex = slot;
        smallRegion = Assets.atlas.findRegion(name + "_small");
        // Size is the region's pixel size times Metrics.fontScale, and the origin is its center so
        // rotation pivots there.
        setSize(
                smallRegion.getRegionWidth() * Metrics.fontScale,
                smallRegion.getRegionHeight() * Metrics.fontScale
        );
        setOrigin(getWidth() / 2, getHeight() / 2);
        CountWeight cw = CarData.carTraits.get(name);
        trail = new ParticleTrail(Assets.atlas.findRegion("gas_particle"), cw.count, cw.weight);
        addListener(new CarTouchListener(this, handler, slot, name));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (carPose == null || smallRegion == null) {
            return;
        }
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a);
        // The sprite is rotated by heading minus 180, e.g. a heading of 90 draws at -90; the actor
        // rotation set in moveTo is not what this call uses.
        batch.draw(
                smallRegion, getX(), getY(),
                getOriginX(), getOriginY(), getWidth(), getHeight(),
                1, 1, carPose.heading - 180f
        );
        super.draw(batch, parentAlpha);
    }

    public void moveTo(Vec3 data) {
        carPose = data;
        // Screen position is screen center plus world coordinate times CarData.scale, less the
        // origin so the sprite's center lands on the point; e.g. x = 10 with scale 4 on an
        // 800-wide screen centers the car at 440.
        setPosition(
                Metrics.screenWidth / 2 + data.x * CarData.scale - getOriginX(),
                Metrics.screenHeight / 2 + data.y * CarData.scale - getOriginY()
        );
        setRotation(data.heading);
        // The trail is anchored at the sprite center shifted 2.5 base-scale units down and left,
        // and takes the same heading.
        trail.follow(getX() + getOriginX() - 2.5f * Metrics.baseScale, getY() + getOriginY() - 2.5f * Metrics.baseScale, data.heading);
    }

    public void attach(Group group) {
        // The emitter is created and added only once; later calls just reposition it, so attach
        // can be called every frame while the car should emit.
        if (!attached) {
            particles = new ParticleEmitter(Assets.atlas.findRegion("gas_particle"));
            particles.setEndMode(ParticleEmitter.EndMode.ScaleDownEnd);
            particles.setEmission(50);
            particles.setTint(CarData.carColors.get(carName));
            group.addActor(particles);
            attached = true;
        }
        // The emitter sits at the car center offset by 10 base-scale units on each axis.
        particles.setPosition(getX() + getOriginX() - 10 * Metrics.baseScale, getY() + getOriginY() - 10 * Metrics.baseScale);
    }

    public void detach(Group group) {
        // Guarded by the flag, so detach without a prior attach does nothing; the next attach
        // builds a new emitter.
        if (attached) {
            group.removeActor(particles);
            particles.setEmission(0);
            attached = false;
        }
    }
}
