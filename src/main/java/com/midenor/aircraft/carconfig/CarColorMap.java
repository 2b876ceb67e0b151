/*
 * Maps each of the thirty ids, car_01 to car_30, to a libGDX Color built from one packed int
 * literal; CarData holds the single instance as carColors.
 */
package com.midenor.aircraft.carconfig;

import com.badlogic.gdx.graphics.Color;

import java.util.HashMap;

final class CarColorMap extends HashMap<String, Color> {
  CarColorMap() {
    // Color(int) reads the int as packed RGBA8888. Each put makes a new, mutable Color that every
    // reader of carColors shares, and an id missing here makes get return null.
    put("car_01", new Color(-894209));
    put("car_02", new Color(9237247));
    put("car_03", new Color(-13948929));
    put("car_04", new Color(836324351));
    put("car_05", new Color(-550644737));
    put("car_06", new Color(-5163009));
    put("car_07", new Color(-2010451201));
    put("car_08", new Color(-1813378305));
    put("car_09", new Color(-158193665));
    put("car_10", new Color(419037183));
    put("car_11", new Color(1303181311));
    put("car_12", new Color(1976893695));
    put("car_13", new Color(-985324289));
    put("car_14", new Color(-154727937));
    put("car_15", new Color(1448498943));
    put("car_16", new Color(-7732993));
    put("car_17", new Color(434134783));
    put("car_18", new Color(-398862337));
    put("car_19", new Color(-202998785));
    put("car_20", new Color(-416005377));
    put("car_21", new Color(-2047400193));
    put("car_22", new Color(-50945));
    put("car_23", new Color(1444339199));
    put("car_24", new Color(-10394113));
    put("car_25", new Color(-5423105));
    put("car_26", new Color(1566335231));
    put("car_27", new Color(-11810817));
    put("car_28", new Color(-16776961));
    put("car_29", new Color(9109503));
    put("car_30", new Color(-735444993));
  }
}
