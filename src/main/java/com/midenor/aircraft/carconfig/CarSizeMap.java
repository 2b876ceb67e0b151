/*
 * Maps each of the thirty car ids to a libGDX Vector2 of two float literals, exposed through
 * CarData as carSizes and built once when CarData loads.
 */
package com.midenor.aircraft.carconfig;

import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;

final class CarSizeMap extends HashMap<String, Vector2> {
  CarSizeMap() {
    // x runs from -2.0 to 8.0 and y from 7.0 to 20.0; car_27 has x 0.0 and car_30 has a negative
    // x, so code reading x must handle zero and negative values. Vector2 is mutable, so changing a
    // returned vector changes the shared entry.
    put("car_01", new Vector2(2.0F, 12.0F));
    put("car_02", new Vector2(2.0F, 11.0F));
    put("car_03", new Vector2(3.0F, 11.0F));
    put("car_04", new Vector2(3.0F, 9.0F));
    put("car_05", new Vector2(2.0F, 9.0F));
    put("car_06", new Vector2(1.0F, 9.0F));
    put("car_07", new Vector2(3.0F, 15.0F));
    put("car_08", new Vector2(4.0F, 15.0F));
    put("car_09", new Vector2(3.0F, 9.0F));
    put("car_10", new Vector2(5.0F, 15.0F));
    put("car_11", new Vector2(6.0F, 16.0F));
    put("car_12", new Vector2(2.0F, 12.0F));
    put("car_13", new Vector2(5.0F, 12.0F));
    put("car_14", new Vector2(8.0F, 20.0F));
    put("car_15", new Vector2(6.0F, 18.0F));
    put("car_16", new Vector2(3.0F, 10.0F));
    put("car_17", new Vector2(6.0F, 16.0F));
    put("car_18", new Vector2(2.0F, 8.0F));
    put("car_19", new Vector2(5.0F, 11.0F));
    put("car_20", new Vector2(8.0F, 17.0F));
    put("car_21", new Vector2(3.0F, 10.0F));
    put("car_22", new Vector2(5.0F, 10.0F));
    put("car_23", new Vector2(3.0F, 16.0F));
    put("car_24", new Vector2(4.0F, 10.0F));
    put("car_25", new Vector2(2.0F, 7.0F));
    put("car_26", new Vector2(3.0F, 9.0F));
    put("car_27", new Vector2(0.0F, 9.0F));
    put("car_28", new Vector2(2.0F, 9.0F));
    put("car_29", new Vector2(2.0F, 8.0F));
    put("car_30", new Vector2(-2.0F, 8.0F));
  }
}
