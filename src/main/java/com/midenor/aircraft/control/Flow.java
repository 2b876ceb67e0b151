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
import com.game.kit.effects.EffectLayer;

/**
 * Forwards car events to the traffic layer, road arrows, hangar and effects. Each must be set
 * before the methods that use it.
 */
public class Flow
{
  private ParkingEvents traffic;
  private RoadArrows arrows;
  private Hangar hangar;
  private EffectLayer effects;
  
  public Flow(ParkingEvents traffic)
  {
    this.traffic = traffic;
  }
  
  public void setArrows(RoadArrows arrows)
  {
    this.arrows = arrows;
  }
  
  public void setEffects(EffectLayer effects)
  {
    this.effects = effects;
  }
  
  public void setLevel(int level)
  {
    this.arrows.setLevel(level);
  }
  
  public void spawnCar(String name, int model, int slot)
  {
    this.traffic.spawnCar(name, model, slot, this);
    this.arrows.fill();
  }
  
  public void setHangar(Hangar hangar)
  {
    this.hangar = hangar;
  }
  
  public void addArrow()
  {
    this.arrows.grow();
  }
  
  public void placeCar(int slot, Vec3 pos, boolean boosted)
  {
    this.traffic.placeCar(slot, pos, boosted);
  }
  
  public void boostCar(int index, float posX, float posY, float heading, String name)
  {
    // Only a car that is not boosted yet gets the upgrade, the effect and the sound.
    if (!this.hangar.isBoosted(index))
    {
      this.hangar.boostAircraft(index, 1.5F);
      // name must be a key in CarData.carInfos.
      float boost = CarData.carInfos.get(name).boost;
      // show the effect ahead of the car along its heading
      Vector2 distance = new Vector2(MathUtils.cosDeg(heading), MathUtils.sinDeg(heading)).scl(boost * Metrics.scale * 2.0F);
      // The offset is scaled by boost × Metrics.scale × 2, so boost 4 at scale 1 gives a factor of
      // 8.
      Vector2 position = new Vector2(posX, posY).add(distance);
      this.effects.start("stars", position.x, position.y);
      SoundEffects.playCarSpeedUp();
    }
  }
  
  public void doubleSpeed()
  {
    this.hangar.boostAll(30.0F);
  }
  
  public void removeCar(int index)
  {
    this.traffic.removeCar(index);
    this.arrows.unfill();
  }
}
