/*
 * Serializable game progress: money, level, level progress, the unlock step, the save timestamp,
 * the car record book and a map of parking slots. Each slot value is null when empty, a Racer for
 * a parked car or a Token for a box, and the getters split the map by those types. The placing
 * methods succeed only on a slot key that exists and is empty, so 0 or an unknown index is a miss.
 * GameController changes slots here first and redraws only when a method reports success.
 */
package com.midenor.aircraft.logic;

import com.midenor.aircraft.model.car.Marker;
import com.midenor.aircraft.model.car.Racer;
import com.midenor.aircraft.model.car.Token;
import com.midenor.aircraft.model.record.RecordBook;
import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.carconfig.HudPresenter;

import java.io.Serializable;
import java.util.HashMap;

public class SaveState implements Serializable
{
    public RecordBook queue;
    public HashMap<Integer, Marker> slots;
    /**
     * Upper bound on the slot count, enforced by addSlot.
     */
    private int maxSlots;
    public double money;
    public int level;
    public long lastSaved;
    /**
     * Index into CarData.carIds of the next car that unlocks when it is first placed.
     */
    public int step;
    public float progress;

    public SaveState(){

        slots = new HashMap<Integer, Marker>();
        queue = new RecordBook();

        maxSlots = 15;
    }
    public void reset(){
        // Slot keys start at 1; addSlot continues numbering from here.
        slots.put(1,null);
        slots.put(2,null);
        slots.put(3,null);
        money = 0;
        level = 1;
        step = 2;
        progress = 0;
    }

    public void advanceLevel(){
        level++;
        if(level <= CarData.carIds.length){
            // Uses level - 1 as the index: reaching level 2 hides carIds[1]. Levels past the list
            // length hide nothing.
            queue.hide(CarData.carIds[level-1]);
        }
    }
    public boolean buyAndPlace(int slot, String carName)
    {
        if(slots.containsKey(slot) && slots.get(slot) == null){
            Racer racer = new Racer(CarData.carInfos.get(carName));
            racer.id = slot;
            slots.put(slot, racer);
            // The next car in the list becomes available once it is first placed
            if(step < CarData.carIds.length && carName.equals(CarData.carIds[step])){
                HudPresenter.instance.showNewCar(carName);
                queue.unlock(carName);
                step++;
            }
            return true;
        }
        return false;
    }

    public boolean placeAircraft(int slot, Racer ac)
    {
        if(slots.containsKey(slot) && slots.get(slot) == null){
            ac.id = slot;
            slots.put(slot, ac);
            return true;
        }
        return false;
    }

    public boolean addSlot()
    {
        if (slots.size() < maxSlots)
        {
            // With keys contiguous from 1 the new key is size + 1: with 3 slots the next is 4.
            slots.put(slots.size()+1, null);
            return true;
        }
        return false;
    }

    public HashMap<Integer, Racer> getAircrafts()
    {
        HashMap<Integer, Racer> aircrafts = new HashMap<Integer, Racer>();
        for(Integer id: slots.keySet()){
            // Empty slots hold null, which fails instanceof and is skipped.
            if(slots.get(id) instanceof Racer){
                aircrafts.put(id, (Racer)slots.get(id));
            }
        }
        return aircrafts;
    }

    public HashMap<Integer, Token> getBoxes()
    {
        HashMap<Integer, Token> boxes = new HashMap<Integer, Token>();
        for(Integer id: slots.keySet()){
            if(slots.get(id) instanceof Token){
                boxes.put(id, (Token)slots.get(id));
            }
        }
        return boxes;
    }

    public Racer getAircraft(int index){
        // Returns null for empty slots, boxes and unknown indexes alike.
        return slots.get(Integer.valueOf(index)) instanceof Racer
                ? (Racer)slots.get(Integer.valueOf(index))
                : null;
    }

    public boolean addBox(int index)
    {
        if(slots.containsKey(index) && slots.get(index) == null){
            // The box records the level at which it dropped.
            Token box = new Token(level);
            slots.put(index, box);
            return true;
        }
        return false;
    }

    public void clearSlot(int index)
    {
        slots.put(index, null);
    }

    public boolean moveAircraft(int oldIndex, int newIndex)
    {
        // The old slot is cleared before placing, so moving a racer onto its own index succeeds;
        // a refused placement puts the racer back.
        if(slots.get(oldIndex) instanceof Racer){
            Racer racer = (Racer) slots.get(oldIndex);
            clearSlot(oldIndex);
            if(placeAircraft(newIndex, racer)) return true;
            placeAircraft(oldIndex, racer);
        }
        return false;
    }

    public boolean swapAircraft(int indexA, int indexB)
    {
        // With equal indexes the second placement finds the slot taken and false is returned,
        // while the racer stays in its slot.
        if(slots.get(indexA) instanceof Racer && slots.get(indexB) instanceof Racer){
            Racer a = (Racer) slots.get(indexA);
            Racer b = (Racer) slots.get(indexB);
            clearSlot(indexA);
            clearSlot(indexB);
            if(placeAircraft(indexB, a) && placeAircraft(indexA, b)){
                return true;
            }
        }
        return false;
    }

    // Returns 0 when every slot is occupied
    public int findEmptySlot()
    {
        // reset and addSlot create keys from 1 upward, so the 0 result cannot match a real slot.
        for(Integer id: slots.keySet()){
            if(slots.get(id) == null){
                return id;
            }
        }
        return 0;
    }


}
