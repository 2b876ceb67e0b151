package com.midenor.aircraft.control;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.MathUtils;
import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.logic.Hangar;
import com.midenor.aircraft.model.path.Vec3;
import com.midenor.aircraft.scene.RoadArrows;
import com.midenor.aircraft.scene.ParkingEvents;
import com.game.core.Metrics;
import com.game.core.SoundEffects;
import com.game.kit.effects.Camera;

/**
 * Forwards car events to effects, audio, stage and camera. Each must be set before the methods
 * that use it.
 */
public class Flow
{
  private ParkingEvents effects;
  private RoadArrows audio;
  private Hangar stage;
  private Camera camera;
  
  public Flow(ParkingEvents effects)
  {
    this.effects = effects;
  }
  
  public void setAudio(RoadArrows audio)
  {
    this.audio = audio;
  }
  
  public void setCamera(Camera camera)
  {
    this.camera = camera;
  }
  
  public void playCue(int index)
  {
    this.audio.setLevel(index);
  }
  
  public void spawnEffect(String name, int index, int total)
  {
    this.effects.spawnCar(name, index, total, this);
    this.audio.fill();
  }
  
  public void setStage(Hangar stage)
  {
    this.stage = stage;
  }
  
  public void stopAll()
  {
    this.audio.grow();
  }
  
  public void placeCar(int index, Vec3 pos, boolean parking)
  {
    this.effects.placeCar(index, pos, parking);
  }
  
  public void spawnStars(int index, float posX, float posY, float heading, String name)
  {
    // Only a car whose stage entry is not ready gets the upgrade, the effect and the sound.
    if (!this.stage.isReady(index))
    {
      this.stage.upgradeAircraft(index, 1.5F);
      // name must be a key in CarData.carInfos.
      float boost = CarData.carInfos.get(name).boost;
      // show the effect ahead of the car along its heading
      Vector2 distance = new Vector2(MathUtils.cosDeg(heading), MathUtils.sinDeg(heading)).scl(boost * Metrics.scale * 2.0F);
      // The offset is scaled by boost × Metrics.scale × 2, so boost 4 at scale 1 gives a factor of
      // 8.
      Vector2 position = new Vector2(posX, posY).add(distance);
      this.camera.start("stars", position.x, position.y);
      SoundEffects.playCarSpeedUp();
    }
  }
  
  public void setTargetFps()
  {
    this.stage.updateAll(30.0F);
  }
  
  public void removeCar(int index)
  {
    this.effects.removeCar(index);
    this.audio.unfill();
  }
}
