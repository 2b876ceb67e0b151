/*
 * Mutable outcome of a drag check: action name, target slot number, displaced car name.
 */
package com.midenor.aircraft.scene;

public class DropResult {
    public String action = "";
    public int slotIndex;
    public String previousName = "";
}
