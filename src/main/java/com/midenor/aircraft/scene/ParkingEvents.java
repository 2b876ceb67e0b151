package com.midenor.aircraft.scene;

import com.midenor.aircraft.control.Flow;
import com.midenor.aircraft.model.path.Vec3;

/**
 * Callbacks for spawning, placing and removing cars by slot or index.
 */
public interface ParkingEvents {
    void spawnCar(String name, int fromSlot, int toSlot, Flow handler);
    void placeCar(int scale, Vec3 location, boolean padding);
    void removeCar(int index);
}
