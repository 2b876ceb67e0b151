/*
 * Turns a touch on a car tile into a boost request carrying the slot, the tile's current center
 * and rotation, and the car name; drags and releases are ignored.
 */
package com.midenor.aircraft.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.midenor.aircraft.control.Flow;

class CarTouchListener extends InputListener {
    final CarTile tile;
    final Flow handler;
    final int slot;
    final String carName;

    CarTouchListener(CarTile tile, Flow handler, int slot, String carName) {
        this.tile = tile;
        this.handler = handler;
        this.slot = slot;
        this.carName = carName;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        handler.boostCar(slot, tile.getX() + tile.getOriginX(), tile.getY() + tile.getOriginY(), tile.getRotation(), carName);
        // Returning true claims the touch so this listener also receives the rest of the gesture.
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }
}
