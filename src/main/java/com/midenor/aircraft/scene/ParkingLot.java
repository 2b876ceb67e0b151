/*
 * Holds the parking slots and carries out drag-and-drop between them. checkDrop runs while a car
 * is dragged: it tests the pointer against every other slot, the trash bin and the road area,
 * updates hover, swap previews and merge outlines, and returns one shared DropResult. finishDrop
 * applies that result through the Scene (move, merge, swap, delete, send to road, open box) and
 * clears the highlights. Slot numbers are 1-based, so slots must be added in order, and
 * setParkingData and setSpecialAreas must run before the methods that use those references.
 */
package com.midenor.aircraft.scene;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.midenor.aircraft.carconfig.CarLayouts;
import com.midenor.aircraft.control.Scene;
import com.midenor.aircraft.model.path.Vec3;
import com.game.app.ui.buttons.ScalingImageButton;
import com.game.core.Metrics;
import com.game.core.SoundEffects;

import java.util.ArrayList;
import java.util.List;

public class ParkingLot extends Group implements ParkingDelegate {
    private List<ParkingSlot> slots = new ArrayList<>();
    private Scene parkingData;
    private Actor roadArea;
    private Actor trashBin;
    /**
     * One instance is reused by every checkDrop call; fields a call does not set, such as
     * previousName, keep earlier values.
     */
    private DropResult dropResult = new DropResult();

    @Override
    public void addSlot(int slotId, int levelIndex, FloatingIcon dropArea) {
        ParkingSlot slot = new ParkingSlot(this, slotId, dropArea);
        slots.add(slot);
        addActor(slot);
        // Each new slot re-lays out all slots from the level's layout table, passing the pose's
        // heading as both size arguments; that table needs at least slots.size() entries.
        for (int index = 0; index < slots.size(); index++) {
            Vec3 pose = CarLayouts.layoutsByLevel.get(levelIndex)[index];
            slots.get(index).placeCar(pose, pose.heading, pose.heading);
        }
    }

    public void setParkingData(Scene data) {
        parkingData = data;
    }

    public void setSpecialAreas(Actor road, Actor trash) {
        roadArea = road;
        trashBin = trash;
    }

    @Override
    public void setSlotCar(int slotIndex, String carName) {
        slots.get(slotIndex - 1).showCarView(carName);
    }

    @Override
    public void refreshSlot(int slotIndex, String carName) {
        ParkingSlot slot = slots.get(slotIndex - 1);
        slot.arriveCar(carName);
        // Stars appear at the slot center and the lot stops taking touches; the pulse started by
        // arriveCar re-enables it when the animation ends.
        parkingData.spawnEffect("stars", slot.getX() + slot.getOriginX(), slot.getY() + slot.getOriginY());
        disable();
    }

    @Override
    public void openSlot(int slotIndex) {
        slots.get(slotIndex - 1).activate();
    }

    @Override
    public void selectSlot(int slotIndex) {
        slots.get(slotIndex - 1).selectCar();
    }

    @Override
    public Vec3 recallCar(int slotIndex) {
        return parkingData.recallCar(slotIndex);
    }

    @Override
    public void clearSlot(int slotIndex) {
        slots.get(slotIndex - 1).clearCar();
    }

    @Override
    public void showStarEffect(int slotIndex) {
        ParkingSlot slot = slots.get(slotIndex - 1);
        parkingData.spawnEffect("stars", slot.getX() + slot.getOriginX(), slot.getY() + slot.getOriginY());
    }

    @Override
    public DropResult checkDrop(String carName, int slotIndex, float x, float y) {
        // Every check starts from "Empty"; later matches overwrite it, and trash then road have
        // the last word.
        dropResult.action = "Empty";
        for (ParkingSlot slot : slots) {
            // The dragged car's own slot is skipped.
            if (slot.slotIndex != slotIndex) {
                // Over an unoccupied slot: an empty view means Move, the same car means Merge, a
                // different car means Swap and previews the dragged car there. Highlighted views
                // take neither merge nor swap.
                if (containsPoint(slot, x, y) && !slot.occupied) {
                    if (slot.carView.carState.equals("remove")) {
                        slot.hovered = true;
                        dropResult.action = "Move";
                        dropResult.slotIndex = slot.slotIndex;
                    } else if (slot.carView.carState.equals(carName) && !slot.carView.highlighted) {
                        dropResult.action = "Merge";
                        dropResult.slotIndex = slot.slotIndex;
                    } else if (!slot.carView.carState.equals(carName) && !slot.carView.highlighted) {
                        dropResult.action = "Swap";
                        dropResult.slotIndex = slot.slotIndex;
                        dropResult.previousName = slot.carView.carState;
                        slot.swapCar(carName);
                    }
                } else if (slot.carView.carState.equals("remove")) {
                    slot.hovered = false;
                } else if (slot.swapping) {
                    slot.mergeCar();
                }
                // Every other slot holding the same car, not highlighted, gets the pulsing merge
                // outline, whether or not it is under the pointer.
                if ((slot.carView != null) && slot.carView.carState.equals(carName) && !slot.carView.highlighted) {
                    slot.mergeTarget = true;
                }
            }
        }
        // Over the bin, the button's own press scaling is switched off and it grows to 1.5 over
        // one second; elsewhere it shrinks back to 1.
        if (containsPoint(trashBin, x, y)) {
            dropResult.action = "Trash";
            ((ScalingImageButton) trashBin).scaleOnPress = false;
            trashBin.addAction(Actions.scaleTo(1.5f, 1.5f, 1f));
        } else {
            trashBin.addAction(Actions.scaleTo(1f, 1f, 1f));
        }
        // Tested last, so the road wins over slot and trash results where the areas overlap.
        if (containsPoint(roadArea, x, y)) {
            dropResult.action = "Road";
        }
        return dropResult;
    }

    private boolean containsPoint(Actor actor, float x, float y) {
        // Edges count as inside; e.g. an actor at (10, 10) sized 20×20 contains (30, 30).
        return actor.getX() <= x && actor.getX() + actor.getWidth() >= x
                && actor.getY() <= y && actor.getY() + actor.getHeight() >= y;
    }

    @Override
    public void finishDrop(int fromSlot, DropResult result, String carName, FloatingIcon dropArea) {
        if (result == null) {
            return;
        }
        if (result.action.equals("Move")) {
            // Occupancy is checked again; if the target is now occupied the result becomes
            // "Empty", but the place sound still plays.
            if (!slots.get(result.slotIndex - 1).occupied) {
                parkingData.moveCar(fromSlot, result.slotIndex, carName);
            } else {
                result.action = "Empty";
            }
            SoundEffects.playCarPlace();
        } else if (result.action.equals("Merge")) {
            // The "car_30" model cannot be merged: the result becomes "Empty" and a toast sound
            // plays.
            if (!carName.equals("car_30")) {
                parkingData.mergeCars(fromSlot, result.slotIndex, carName);
                SoundEffects.playCarMerge();
            } else {
                result.action = "Empty";
                SoundEffects.playToast();
            }
        } else if (result.action.equals("Swap")) {
            // After the Scene swaps the data, the source slot flies its car icon from the target's
            // center to its own center.
            parkingData.swapCars(fromSlot, result.slotIndex);
            ParkingSlot targetSlot = slots.get(result.slotIndex - 1);
            ParkingSlot sourceSlot = slots.get(fromSlot - 1);
            sourceSlot.dropAt(
                    targetSlot.getX() + targetSlot.getOriginX(),
                    targetSlot.getY() + targetSlot.getOriginY()
            );
        } else if (result.action.equals("Trash")) {
            parkingData.deleteCar(fromSlot);
            trashBin.setScale(1f);
            SoundEffects.playCarPlace();
        } else if (result.action.equals("Road")) {
            // Road start height is the drop icon's center relative to Metrics.centerY in
            // base-scale units; e.g. center 600, centerY 400, baseScale 2 gives 100.
            float startY = (dropArea.getY() + dropArea.getOriginY() - Metrics.centerY) / Metrics.baseScale;
            // If the Scene does not take the car, the source view is reset so it stops looking
            // dimmed.
            if (!parkingData.sendToRoad(fromSlot, startY)) {
                slots.get(fromSlot - 1).carView.reset();
            }
            SoundEffects.playCarPlace();
        } else if (result.action.equals("Present")) {
            parkingData.openBox(fromSlot);
            SoundEffects.playCarPlace();
        }
        ((ScalingImageButton) trashBin).scaleOnPress = true;
        clearDropState();
    }

    @Override
    public void enable() {
        setTouchable(Touchable.enabled);
    }

    @Override
    public void disable() {
        setTouchable(Touchable.disabled);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    private void clearDropState() {
        for (ParkingSlot slot : slots) {
            slot.hovered = false;
            slot.mergeTarget = false;
        }
    }
}
