package com.midenor.aircraft.control;

import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.model.car.Racer;
import com.midenor.aircraft.model.car.Token;
import com.midenor.aircraft.model.path.Vec3;
import com.midenor.aircraft.scene.FloatingIcon;
import com.midenor.aircraft.scene.ParkingDelegate;
import com.game.kit.effects.Camera;

import java.util.HashMap;

/**
 * Routes slot actions to the renderer and per-car callbacks to the listener. setListener and
 * setCamera must be called before the methods that use them.
 */
public class Scene
{
  private ParkingDelegate renderer;
  private FloatingIcon paths;
  private Listener listener;
  private Camera camera;
  
  public Scene(ParkingDelegate renderer, FloatingIcon paths)
  {
    this.renderer = renderer;
    this.paths = paths;
  }
  
  public void setCamera(Camera camera)
  {
    this.camera = camera;
  }
  
  public void setListener(Listener listener)
  {
    this.listener = listener;
  }
  
  /**
   * Slots are numbered from 1, so count 3 adds slots 1, 2 and 3, and each is told the total.
   */
  public void spawnAll(int count)
  {
    for (int i = 0; i < count; i++) {
      spawn(i + 1, count);
    }
  }
  
  public void spawnRacers(HashMap<Integer, Racer> racers)
  {
    // Map keys are slot indices. Each slot gets its racer's car name.
    for (Integer i : racers.keySet())
    {
      Racer car = (Racer)racers.get(i);
      play(i.intValue(), car.carName);
    }
  }
  
  public void removeRacers(HashMap<Integer, Token> tokens)
  {
    // Only the keys are used. Token values are ignored.
    for (Integer i : tokens.keySet()) {
      remove(i.intValue());
    }
  }
  
  public void spawn(int index, int total)
  {
    this.renderer.addSlot(index, total, this.paths);
  }
  
  public void play(int index, String carName)
  {
    this.renderer.setSlotCar(index, carName);
  }
  
  public void loop(int index, String carName)
  {
    this.renderer.refreshSlot(index, carName);
  }
  
  public void setFrame(int index, int lane)
  {
    this.listener.onSpawn(index, lane);
  }
  
  public void setSprite(int index, int mode, String name)
  {
    // Passes the name unchanged to onSetSpriteFromAtlas.
    this.listener.onSetSpriteFromAtlas(index, mode, name);
  }
  
  public void setSpriteFromAtlas(int index, int mode, String name)
  {
    // Passes onSetSprite the id that CarData.nextCarId gives for the name.
    this.listener.onSetSprite(index, mode, CarData.nextCarId(name));
  }
  
  public void remove(int index)
  {
    this.renderer.openSlot(index);
  }
  
  public void stop(int index)
  {
    this.renderer.selectSlot(index);
  }
  
  public void clear(int index)
  {
    this.renderer.clearSlot(index);
  }
  
  public Vec3 getPath(int index)
  {
    return this.listener.onGetPath(index);
  }
  
  public void finish(int index)
  {
    this.listener.onFinish(index);
  }
  
  public void reset(int index)
  {
    this.listener.onReset(index);
  }
  
  public boolean tryStart(int index, float timer)
  {
    return this.listener.onTryStart(index, timer);
  }
  
  public void spawnEffect(String name, float posX, float posY)
  {
    this.camera.start(name, posX, posY);
  }
  
  /**
   * Callbacks that Scene forwards to. onTryStart's result is returned to the caller unchanged.
   */
  public static abstract interface Listener
  {
    public abstract void onSpawn(int index, int lane);
    
    public abstract void onSetSprite(int index, int mode, String name);
    
    public abstract void onSetSpriteFromAtlas(int index, int mode, String name);
    
    public abstract Vec3 onGetPath(int index);
    
    public abstract void onFinish(int index);
    
    public abstract void onReset(int index);
    
    public abstract boolean onTryStart(int index, float timer);
  }
}
