package com.midenor.aircraft.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.midenor.aircraft.model.path.Vec3;
import com.midenor.aircraft.control.Flow;

import java.util.ArrayList;
import java.util.HashMap;

/** Layer holding car tiles, indexed by id and by slot.
 *
 */
public class TrafficLayer extends Group implements ParkingEvents {
    /**
     * Each tile appears in both maps. spawnCar and removeCar must update them together.
     */
    private HashMap<Integer, CarTile> tilesById = new HashMap<>();
    private HashMap<Integer, ArrayList<CarTile>> tilesBySlot = new HashMap<>();
    private Group tileGroup;

    public TrafficLayer() {
        super();
        tileGroup = new Group();
        addActor(tileGroup);
    }

    @Override
    public void spawnCar(String carName, int slotIndex, int id, Flow flow) {
        CarTile tile = new CarTile(carName, slotIndex, id, flow);
        // The first tile goes right after tileGroup, which holds all trails, so tiles draw above
        // every trail.
        if (tilesById.size() == 0) {
            addActorAfter(tileGroup, tile);
        } else {
            // Looks for the closest slot that still has tiles. A tie keeps whichever key HashMap
            // iteration gives first.
            int nearestOffset = Integer.MAX_VALUE;
            // Slot 1 is the default when no non-empty slot is nearer.
            int nearestSlot = 1;
            for (Integer slotIndexFromMap : tilesBySlot.keySet()) {
                int offset = Math.abs(slotIndexFromMap - slotIndex);
                if (offset < nearestOffset && tilesBySlot.get(slotIndexFromMap).size() != 0) {
                    nearestOffset = offset;
                    nearestSlot = slotIndexFromMap;
                }
            }
            Actor neighbor = tilesBySlot.get(nearestSlot).get(tilesBySlot.get(nearestSlot).size() - 1);
            // Add the tile next to the last tile of the nearest slot.
            if (nearestSlot <= slotIndex) {
                addActorAfter(neighbor, tile);
            } else {
                addActorBefore(neighbor, tile);
            }
        }
        // Add the new tile to the id map so we can find it later.
        tilesById.put(id, tile);
        // Add the tile trail.
        tileGroup.addActor(tile.trail);
        // Index the tile by slot.
        ArrayList<CarTile> tilesBySlotIndex;
        // A slot's list is created the first time that slot gets a tile.
        if (tilesBySlot.get(slotIndex) == null) {
            tilesBySlotIndex = new ArrayList<>();
        } else {
            tilesBySlotIndex = tilesBySlot.get(slotIndex);
        }
        tilesBySlotIndex.add(tile);
        tilesBySlot.put(slotIndex, tilesBySlotIndex);
    }

    @Override
    public void removeCar(int iconId) {
        // The id must have been spawned and not yet removed; otherwise get returns null.
        CarTile iconToRemove = tilesById.get(iconId);
        iconToRemove.detach(tileGroup);
        removeActor(iconToRemove);
        tileGroup.removeActor(iconToRemove.trail);
        tilesById.remove(iconId);
        tilesBySlot.get(iconToRemove.carId).remove(iconToRemove);
    }

    @Override
    public void placeCar(int iconId, Vec3 pos, boolean detachTrail) {
        CarTile iconToPlace = tilesById.get(iconId);
        iconToPlace.moveTo(pos);
        if (detachTrail) {
            iconToPlace.attach(tileGroup);
        } else {
            iconToPlace.detach(tileGroup);
        }
    }
}
