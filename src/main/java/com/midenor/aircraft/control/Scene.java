/*
 * Connects the parking slot display and the game logic. Display calls go to the ParkingDelegate:
 * adding, filling, refreshing, opening, selecting and clearing slots. Player actions on slots go
 * out through the Listener. The renderer and floating icon are fixed at construction, and the icon
 * is passed to the renderer with every added slot. The bulk show methods walk a map keyed by slot
 * and call the single-slot methods, so each map key is used as a slot index.
 */
package com.midenor.aircraft.control;

import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.model.car.Racer;
import com.midenor.aircraft.model.car.Token;
import com.midenor.aircraft.model.path.Vec3;
import com.midenor.aircraft.scene.FloatingIcon;
import com.midenor.aircraft.scene.ParkingDelegate;
import com.game.kit.effects.EffectLayer;

import java.util.HashMap;

/**
 * Routes slot actions to the renderer and per-car callbacks to the listener. setListener and
 * setEffects must be called before the methods that use them.
 */
public class Scene
{
  private ParkingDelegate renderer;
  private FloatingIcon icon;
  private Listener listener;
  private EffectLayer effects;
  
  public Scene(ParkingDelegate renderer, FloatingIcon icon)
  {
    this.renderer = renderer;
    this.icon = icon;
  }
  
  public void setEffects(EffectLayer effects)
  {
    this.effects = effects;
  }
  
  public void setListener(Listener listener)
  {
    this.listener = listener;
  }
  
  /**
   * Slots are numbered from 1, so a count of 3 adds slots 1, 2 and 3, each told the total of 3. A
   * count of zero or less adds nothing.
   */
  public void addSlots(int count)
  {
    for (int i = 0; i < count; i++) {
      addSlot(i + 1, count);
    }
  }
  
  /**
   * Each key is the slot index, and only the racer's car name is passed on. Slots are visited in
   * HashMap order, not slot order.
   */
  public void showCars(HashMap<Integer, Racer> racers)
  {
    for (Integer i : racers.keySet())
    {
      Racer car = racers.get(i);
      showCar(i.intValue(), car.carName);
    }
  }
  
  /**
   * Only the keys are used. Each keyed slot is opened, and the token values are ignored.
   */
  public void showBoxes(HashMap<Integer, Token> tokens)
  {
    for (Integer i : tokens.keySet()) {
      showBox(i.intValue());
    }
  }
  
  public void addSlot(int index, int total)
  {
    this.renderer.addSlot(index, total, this.icon);
  }
  
  public void showCar(int index, String carName)
  {
    this.renderer.setSlotCar(index, carName);
  }
  
  /**
   * Goes through the renderer's refreshSlot rather than setSlotCar, which showCar uses.
   */
  public void showMergedCar(int index, String carName)
  {
    this.renderer.refreshSlot(index, carName);
  }
  
  public void swapCars(int fromSlot, int toSlot)
  {
    this.listener.onSwapCars(fromSlot, toSlot);
  }
  
  public void moveCar(int fromSlot, int toSlot, String name)
  {
    // Passes the name unchanged to onMoveCar.
    this.listener.onMoveCar(fromSlot, toSlot, name);
  }
  
  public void mergeCars(int fromSlot, int toSlot, String name)
  {
    // Passes onMergeCars the id that CarData.nextCarId gives for the name.
    this.listener.onMergeCars(fromSlot, toSlot, CarData.nextCarId(name));
  }
  
  public void showBox(int index)
  {
    this.renderer.openSlot(index);
  }
  
  public void selectSlot(int index)
  {
    this.renderer.selectSlot(index);
  }
  
  public void clearSlot(int index)
  {
    this.renderer.clearSlot(index);
  }
  
  /**
   * Returns the position the listener hands back for the slot.
   */
  public Vec3 recallCar(int slot)
  {
    return this.listener.onRecallCar(slot);
  }
  
  public void deleteCar(int slot)
  {
    this.listener.onDeleteCar(slot);
  }
  
  public void openBox(int slot)
  {
    this.listener.onOpenBox(slot);
  }
  
  public boolean sendToRoad(int slot, float offsetY)
  {
    return this.listener.onSendToRoad(slot, offsetY);
  }
  
  /**
   * Needs setEffects first. The name picks which effect the layer starts at the given point.
   */
  public void spawnEffect(String name, float posX, float posY)
  {
    this.effects.start(name, posX, posY);
  }
  
  /**
   * Callbacks that Scene forwards to. onSendToRoad's result is returned to the caller unchanged.
   */
  public static abstract interface Listener
  {
    public abstract void onSwapCars(int fromSlot, int toSlot);
    
    public abstract void onMergeCars(int fromSlot, int toSlot, String name);
    
    public abstract void onMoveCar(int fromSlot, int toSlot, String name);
    
    public abstract Vec3 onRecallCar(int slot);
    
    public abstract void onDeleteCar(int slot);
    
    public abstract void onOpenBox(int slot);
    
    public abstract boolean onSendToRoad(int slot, float offsetY);
  }
}
