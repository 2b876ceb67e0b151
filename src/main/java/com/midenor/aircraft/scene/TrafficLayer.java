package com.midenor.aircraft.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.midenor.aircraft.model.path.Vec3;
import com.midenor.aircraft.control.Flow;

import java.util.ArrayList;
import java.util.HashMap;

/** Layer holding car tiles, indexed by slot and by model.
 *
 */
public class TrafficLayer extends Group implements ParkingEvents {
    /**
     * Each tile appears in both maps. spawnCar and removeCar must update them together.
     */
    private HashMap<Integer, CarTile> tilesBySlot = new HashMap<>();
    private HashMap<Integer, ArrayList<CarTile>> tilesByModel = new HashMap<>();
    private Group tileGroup;

    public TrafficLayer() {
        super();
        tileGroup = new Group();
        addActor(tileGroup);
    }

    @Override
    public void spawnCar(String carName, int model, int slot, Flow flow) {
        CarTile tile = new CarTile(carName, model, slot, flow);
        // The first tile goes right after tileGroup, which holds all trails, so tiles draw above
        // every trail.
        if (tilesBySlot.size() == 0) {
            addActorAfter(tileGroup, tile);
        } else {
            // Looks for the closest model that still has tiles. A tie keeps whichever key HashMap
            // iteration gives first.
            int nearestOffset = Integer.MAX_VALUE;
            // Model 1 is the default when no other model with tiles is nearer.
            int nearestModel = 1;
            for (Integer modelFromMap : tilesByModel.keySet()) {
                int offset = Math.abs(modelFromMap - model);
                if (offset < nearestOffset && tilesByModel.get(modelFromMap).size() != 0) {
                    nearestOffset = offset;
                    nearestModel = modelFromMap;
                }
            }
            Actor neighbor = tilesByModel.get(nearestModel).get(tilesByModel.get(nearestModel).size() - 1);
            // Add the tile next to the last tile of the nearest model.
            if (nearestModel <= model) {
                addActorAfter(neighbor, tile);
            } else {
                addActorBefore(neighbor, tile);
            }
        }
        // Add the new tile to the slot map so we can find it later.
        tilesBySlot.put(slot, tile);
        // Add the tile trail.
        tileGroup.addActor(tile.trail);
        // Index the tile by model.
        ArrayList<CarTile> tilesOfModel;
        // A model's list is created the first time that model gets a tile.
        if (tilesByModel.get(model) == null) {
            tilesOfModel = new ArrayList<>();
        } else {
            tilesOfModel = tilesByModel.get(model);
        }
        tilesOfModel.add(tile);
        tilesByModel.put(model, tilesOfModel);
    }

    @Override
    public void removeCar(int slot) {
        // The slot must have been spawned and not yet removed; otherwise get returns null.
        CarTile iconToRemove = tilesBySlot.get(slot);
        iconToRemove.detach(tileGroup);
        removeActor(iconToRemove);
        tileGroup.removeActor(iconToRemove.trail);
        tilesBySlot.remove(slot);
        tilesByModel.get(iconToRemove.model).remove(iconToRemove);
    }

    @Override
    public void placeCar(int slot, Vec3 pos, boolean boosted) {
        CarTile iconToPlace = tilesBySlot.get(slot);
        iconToPlace.moveTo(pos);
        if (boosted) {
            iconToPlace.attach(tileGroup);
        } else {
            iconToPlace.detach(tileGroup);
        }
    }
}
