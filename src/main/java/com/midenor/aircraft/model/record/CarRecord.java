/*
 * Per-car price and unlock state copied from a Racer. Its value is the base value times a
 * multiplier that starts at 1 and doubles on each upgrade.
 */
package com.midenor.aircraft.model.record;

import com.midenor.aircraft.model.car.Racer;

import java.io.Serializable;

public class CarRecord
  implements Serializable
{
  public String carName;
  public int index;
  public float boost;
  public float rate;
  public int baseValue;
  public int multiplier;
  public boolean locked;
  public boolean visible;
  
  public CarRecord(Racer car)
  {
    this.carName = car.carName;
    // index takes the racer's count field.
    this.index = car.count;
    this.boost = car.boost;
    this.rate = car.rate;
    this.baseValue = car.baseValue;
    this.multiplier = 1;
    this.locked = car.locked;
    this.visible = car.visible;
  }
  
  public int getValue()
  {
    // Example: a base of 100 after two upgrades gives 400.
    return this.baseValue * this.multiplier;
  }
  
  public void upgrade()
  {
    this.multiplier *= 2;
  }
}
