package com.midenor.aircraft.control;

import com.badlogic.gdx.math.ad;
import com.badlogic.gdx.math.w;
import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.logic.Hangar;
import com.midenor.aircraft.model.path.Vec3;
import com.midenor.aircraft.scene.AudioPlayer;
import com.midenor.aircraft.scene.ParkingEvents;
import com.game.core.Metrics;
import com.game.core.SoundEffects;
import com.game.core.view.Camera;

/**
 * Forwards car events to effects, audio, stage and camera. Each must be set before the methods
 * that use it.
 */
public class Flow
{
  private ParkingEvents effects;
  private AudioPlayer audio;
  private Hangar stage;
  private Camera camera;
  
  public Flow(ParkingEvents effects)
  {
    this.effects = effects;
  }
  
  public void setAudio(AudioPlayer audio)
  {
    this.audio = audio;
  }
  
  public void setCamera(Camera camera)
  {
    this.camera = camera;
  }
  
  public void playCue(int index)
  {
    this.audio.playCue(index);
  }
  
  public void spawnEffect(String name, int index, int total)
  {
    this.effects.spawnCar(name, index, total, this);
    this.audio.onCarSpawned();
  }
  
  public void setStage(Hangar stage)
  {
    this.stage = stage;
  }
  
  public void stopAll()
  {
    this.audio.stopAll();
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
      ad distance = new ad(w.d(heading), w.c(heading)).a(boost * Metrics.scale * 2.0F);
      // The offset is scaled by boost × Metrics.scale × 2, so boost 4 at scale 1 gives a factor of
      // 8.
      ad position = new ad(posX, posY).c(distance);
      this.camera.showEffect("stars", position.d, position.e);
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
    this.audio.onCarRemoved();
  }
}
