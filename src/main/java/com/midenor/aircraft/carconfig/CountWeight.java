/*
 * Holds an integer count paired with a float weight; both fields stay publicly mutable.
 */
package com.midenor.aircraft.carconfig;

public class CountWeight {
    public int count;
    public float weight;

    /**
     * Stores both values as given, with no range or sign checks.
     */
    public CountWeight(int count, float weight) {
        this.count = count;
        this.weight = weight;
    }
}
