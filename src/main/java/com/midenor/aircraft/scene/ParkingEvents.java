/*
 * Callbacks to spawn a car tile, place it at a pose, optionally boosted, and remove one.
 */
package com.midenor.aircraft.scene;

import com.midenor.aircraft.control.Flow;
import com.midenor.aircraft.model.path.Vec3;

public interface ParkingEvents {
    void spawnCar(String name, int model, int slot, Flow handler);
    void placeCar(int slot, Vec3 location, boolean boosted);
    void removeCar(int index);
}
