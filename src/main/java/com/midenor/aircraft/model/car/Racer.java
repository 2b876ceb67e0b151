/*
 * Holds one car's state on the track and its timed boosted mode. Its segment and position are
 * moved by the path, boost is the distance it moves per update, and rate feeds elapsed. While
 * running is set, update counts frame time up to duration, and then cooldown halves boost and
 * rate.
 */
package com.midenor.aircraft.model.car;

import com.badlogic.gdx.Gdx;
import com.midenor.aircraft.carconfig.HudPresenter;
import com.midenor.aircraft.model.path.Vec3;

public class Racer
  implements Marker
{
  public int segmentIndex;
  public String carName;
  public int count;
  public float boost;
  public float rate;
  public boolean running;
  public Vec3 position;
  public int id;
  public float elapsed;
  /**
   * Seconds spent in the current running period. It is reset by cooldown.
   */
  float timer;
  public float duration;
  public boolean finished;
  public boolean locked;
  public boolean visible;
  public int baseValue;
  
  public Racer(String carName, int count, float boost, float rate, boolean locked, boolean visible, int baseValue)
  {
    this.carName = carName;
    this.count = count;
    this.boost = boost;
    this.rate = rate;
    this.locked = locked;
    this.visible = visible;
    this.baseValue = baseValue;
  }
  
  /**
   * Copies only the configuration fields. Position, segment, timers and the running flag keep
   * their defaults.
   */
  public Racer(Racer copy)
  {
    this.carName = copy.carName;
    this.count = copy.count;
    this.boost = copy.boost;
    this.rate = copy.rate;
    this.locked = copy.locked;
    this.visible = copy.visible;
    this.baseValue = copy.baseValue;
  }
  
  public void start(Vec3 startPt, int lap)
  {
    this.position = new Vec3(startPt);
    this.segmentIndex = lap;
    this.elapsed = 0.0F;
  }
  
  /**
   * The duration check comes before the timer is advanced, so cooldown and the income display
   * happen one frame after the timer passes duration. Elapsed grows on every call; for example, a
   * rate of 30 adds 0.5 per frame.
   */
  public void update()
  {
    if (this.running) {
      if (this.timer > this.duration)
      {
        cooldown();
        HudPresenter.instance.showIncome();
      }
      else
      {
        this.timer += Gdx.graphics.getDeltaTime();
      }
    }
    this.elapsed += this.rate / 60.0F;
  }
  
  public void cooldown()
  {
    this.running = false;
    this.boost /= 2.0F;
    this.rate /= 2.0F;
    this.timer = 0.0F;
  }
}
