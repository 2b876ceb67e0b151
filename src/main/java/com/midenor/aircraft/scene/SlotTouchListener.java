package com.midenor.aircraft.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.core.SoundEffects;

/** Drag and drop listener for cars in a parking slot. */
class SlotTouchListener extends InputListener {
    /**
     * Holds the slot, its delegate, the shared floating icon and this slot's index for the whole
     * drag.
     */
    final ParkingSlot slot;
    final ParkingDelegate delegate;
    final FloatingIcon icon;
    final int slotIndex;

    SlotTouchListener(ParkingSlot slot, ParkingDelegate delegate,
                      FloatingIcon icon, int slotIndex) {
        super();
        this.slot = slot;
        this.delegate = delegate;
        this.icon = icon;
        this.slotIndex = slotIndex;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning false means scene2d sends no touchDragged or touchUp to this listener for this
        // touch.
        boolean isEventHandled = false;
        // Doesn't start a drop until the car moves
        slot.dropInfo = null;
        if (!slot.carAttached) {
            if (slot.occupied) { // This is a return icon
                // Each tap on a box advances frame; the second tap opens it. Setting carAttached
                // makes further touches do nothing until ReturnIcon finishes its shake and clears
                // it.
                slot.frame++;
                slot.returnIcon.animating = true;
                slot.carAttached = true;
                SoundEffects.playBoxTryOpen();
                if (slot.frame == 2) { // Opening Box
                    slot.dropInfo = new DropResult();
                    slot.dropInfo.action = "Present";
                    slot.returnIcon.presenting = true;
                    SoundEffects.playBoxOpening();
                }
                isEventHandled = true;
            } else if (!slot.carView.carState.equals("remove")) {
                // Prevent other slots from being dragged
                delegate.disable();
                slot.carView.dim();
                // Show floating drag icon
                if (!slot.carView.highlighted) {
                    // x and y are local to the slot; adding the slot position gives coordinates in
                    // the slot's parent.
                    icon.showAt(slot.carView.carState, slot.carWidth,
                            slot.getX() + x, slot.getY() + y);
                } else {
                    icon.hide();
                    icon.setRegion(slot.carView.carState, slot.carWidth);
                }
                isEventHandled = true;
            }
        }
        return isEventHandled;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        // Check for drop
        if (!slot.carView.highlighted && !slot.occupied) {
            icon.centerAt(slot.getX() + x, slot.getY() + y);
            // Replaced on every drag step, so touchUp acts only on the result for the last touch
            // position.
            slot.dropInfo =
                    delegate.checkDrop(slot.carView.carState, slotIndex, slot.getX() + x, slot.getY() + y);
            // Change slot drawing if applicable
            if (slot.holdsCar("Swap")) {
                slot.swapCar(slot.dropInfo.previousName);
            } else {
                slot.carView.loadRegion(slot.carView.carState);
            }
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Re-enable other slots, hide floating car
        if (slot.carView.highlighted && !slot.occupied) { // Recall the car from the road
            slot.recallCar(slotIndex);
        }
        // Runs before the branches below, and dropInfo is still null if the touch never moved.
        delegate.finishDrop(slotIndex, slot.dropInfo, slot.carView.carState, icon);
        if ((slot.dropInfo == null || slot.holdsCar("Empty")) && !slot.occupied) {
            // Not a valid drop: Fly icon back to lot
            icon.flyTo(slot.getX() + slot.getOriginX(), slot.getY() + slot.getOriginY(),
                    slot.carView, delegate);
        } else if (slot.holdsCar("Road") || slot.holdsCar("Move") ||
                slot.holdsCar("Merge") || slot.holdsCar("Trash")) { // Successful drops
            // Reset icon
            icon.hide();
            // Other slots are re-enabled here only after a successful drop.
            delegate.enable();
        } else if (slot.holdsCar("Present")) { // Reset slot after opening box with present
            // Only a presented box frees the slot; other outcomes leave occupied unchanged.
            slot.occupied = false;
        }
    }
}
