/*
 * Calls that a slot, car view or floating icon makes back to the lot that owns it; the shown
 * implementation stores slot n at list index n - 1.
 */
package com.midenor.aircraft.scene;

import com.midenor.aircraft.model.path.Vec3;

public interface ParkingDelegate {
    void addSlot(int slot, int levelIndex, FloatingIcon icon);
    void setSlotCar(int slot, String name);
    void refreshSlot(int slot, String name);
    void openSlot(int slot);
    void selectSlot(int slot);
    Vec3 recallCar(int slot);
    void clearSlot(int slot);
    void showStarEffect(int slot);
    void enable();
    void disable();
    void finishDrop(int fromSlot, DropResult result, String name, FloatingIcon toSlot);
    DropResult checkDrop(String name, int slot, float x, float y);
}
