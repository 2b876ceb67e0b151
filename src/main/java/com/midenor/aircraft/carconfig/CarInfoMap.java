/*
 * Maps each car id to a Racer built from fixed literals, keyed by the same id passed as the
 * Racer's first argument; CarData exposes it as carInfos. Across the thirty entries, the int
 * second argument equals the id's number, the fourth argument is ten times that number, and the
 * last int rises from 100 to 10,000,000.
 */
package com.midenor.aircraft.carconfig;

import com.midenor.aircraft.model.car.Racer;

import java.util.HashMap;

final class CarInfoMap extends HashMap<String, Racer> {
  CarInfoMap() {
    // Only car_01 and car_02 pass false for both booleans.
    put("car_01", new Racer("car_01", 1, 1.0F, 10.0F, false, false, 100));
    put("car_02", new Racer("car_02", 2, 1.5F, 20.0F, false, false, 200));
    put("car_03", new Racer("car_03", 3, 2.0F, 30.0F, true, true, 500));
    put("car_04", new Racer("car_04", 4, 2.5F, 40.0F, true, true, 1000));
    put("car_05", new Racer("car_05", 5, 3.0F, 50.0F, true, true, 10000));
    put("car_06", new Racer("car_06", 6, 3.5F, 60.0F, true, true, 25000));
    put("car_07", new Racer("car_07", 7, 4.0F, 70.0F, true, true, 50000));
    put("car_08", new Racer("car_08", 8, 4.5F, 80.0F, true, true, 85000));
    // car_09 is the only entry with true and then false for the two booleans.
    put("car_09", new Racer("car_09", 9, 5.0F, 90.0F, true, false, 100000));
    put("car_10", new Racer("car_10", 10, 5.5F, 100.0F, true, true, 143000));
    put("car_11", new Racer("car_11", 11, 6.0F, 110.0F, true, true, 175000));
    put("car_12", new Racer("car_12", 12, 6.5F, 120.0F, true, true, 250000));
    put("car_13", new Racer("car_13", 13, 7.0F, 130.0F, true, true, 380000));
    put("car_14", new Racer("car_14", 14, 7.5F, 140.0F, true, true, 650000));
    put("car_15", new Racer("car_15", 15, 8.0F, 150.0F, true, true, 825000));
    put("car_16", new Racer("car_16", 16, 8.5F, 160.0F, true, true, 1000000));
    put("car_17", new Racer("car_17", 17, 9.0F, 170.0F, true, true, 1250000));
    put("car_18", new Racer("car_18", 18, 9.5F, 180.0F, true, true, 1570000));
    put("car_19", new Racer("car_19", 19, 10.0F, 190.0F, true, true, 1980000));
    put("car_20", new Racer("car_20", 20, 10.5F, 200.0F, true, true, 2210000));
    put("car_21", new Racer("car_21", 21, 11.0F, 210.0F, true, true, 2530000));
    // Up to car_21 the third argument climbs by 0.5 per car, ending at 11.0; from this entry it
    // climbs by 1.0 per car, reaching 20.0 at car_30.
    put("car_22", new Racer("car_22", 22, 12.0F, 220.0F, true, true, 3100000));
    put("car_23", new Racer("car_23", 23, 13.0F, 230.0F, true, true, 4000000));
    put("car_24", new Racer("car_24", 24, 14.0F, 240.0F, true, true, 4320000));
    put("car_25", new Racer("car_25", 25, 15.0F, 250.0F, true, true, 4970000));
    put("car_26", new Racer("car_26", 26, 16.0F, 260.0F, true, true, 5430000));
    put("car_27", new Racer("car_27", 27, 17.0F, 270.0F, true, true, 5890000));
    put("car_28", new Racer("car_28", 28, 18.0F, 280.0F, true, true, 7110000));
    put("car_29", new Racer("car_29", 29, 19.0F, 290.0F, true, true, 8530000));
    put("car_30", new Racer("car_30", 30, 20.0F, 300.0F, true, true, 10000000));
  }
}
