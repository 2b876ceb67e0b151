/*
 * Runs when a fly animation ends: restores the car view to full opacity and scale, plays the place
 * sound and re-enables the delegate's input.
 */
package com.midenor.aircraft.scene;

import com.game.core.SoundEffects;

class FlyEndCallback implements Runnable {
    final FloatingIcon icon;
    final CarView car;
    final ParkingDelegate delegate;

    FlyEndCallback(FloatingIcon icon, CarView car, ParkingDelegate delegate) {
        this.icon = icon;
        this.car = car;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        car.reset();
        SoundEffects.playCarPlace();
        delegate.enable();
    }
}
