/*
 * Exposes one shared FormationMap that maps Integer keys to Vec3 arrays.
 */
package com.midenor.aircraft.carconfig;

import com.midenor.aircraft.model.path.Vec3;

import java.util.Map;

public class CarLayouts {
    public static final Map<Integer, Vec3[]> layoutsByLevel = new FormationMap();
}
