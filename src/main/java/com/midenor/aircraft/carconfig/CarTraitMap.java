/*
 * Maps each car id to a CountWeight of an int and a float, exposed through CarData as carTraits.
 * Twenty-three ids get (1, 0.0); the other seven get a count of 2 with a float from 5.0 to 12.0.
 */
package com.midenor.aircraft.carconfig;

import java.util.HashMap;

final class CarTraitMap extends HashMap<String, CountWeight> {
  CarTraitMap() {
    put("car_01", new CountWeight(1, 0.0F));
    put("car_02", new CountWeight(1, 0.0F));
    put("car_03", new CountWeight(1, 0.0F));
    put("car_04", new CountWeight(1, 0.0F));
    put("car_05", new CountWeight(1, 0.0F));
    // car_06 holds the largest float, 12.0, and car_07 the smallest nonzero one, 5.0. The count-2
    // entries are car_06, car_07, car_12, car_15, car_18, car_24 and car_29.
    put("car_06", new CountWeight(2, 12.0F));
    put("car_07", new CountWeight(2, 5.0F));
    put("car_08", new CountWeight(1, 0.0F));
    put("car_09", new CountWeight(1, 0.0F));
    put("car_10", new CountWeight(1, 0.0F));
    put("car_11", new CountWeight(1, 0.0F));
    put("car_12", new CountWeight(2, 11.0F));
    put("car_13", new CountWeight(1, 0.0F));
    put("car_14", new CountWeight(1, 0.0F));
    put("car_15", new CountWeight(2, 11.0F));
    put("car_16", new CountWeight(1, 0.0F));
    put("car_17", new CountWeight(1, 0.0F));
    put("car_18", new CountWeight(2, 11.0F));
    put("car_19", new CountWeight(1, 0.0F));
    put("car_20", new CountWeight(1, 0.0F));
    put("car_21", new CountWeight(1, 0.0F));
    put("car_22", new CountWeight(1, 0.0F));
    put("car_23", new CountWeight(1, 0.0F));
    put("car_24", new CountWeight(2, 9.0F));
    put("car_25", new CountWeight(1, 0.0F));
    put("car_26", new CountWeight(1, 0.0F));
    put("car_27", new CountWeight(1, 0.0F));
    put("car_28", new CountWeight(1, 0.0F));
    put("car_29", new CountWeight(2, 9.0F));
    put("car_30", new CountWeight(1, 0.0F));
  }
}
