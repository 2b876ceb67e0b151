/*
 * Runs when a car view's pulse ends and re-enables its delegate's input.
 */
package com.midenor.aircraft.scene;

class PulseEndCallback implements Runnable {
    final CarView carView;

    PulseEndCallback(CarView v) {
        this.carView = v;
    }

    @Override
    public void run() {
        carView.delegate.enable();
    }
}
