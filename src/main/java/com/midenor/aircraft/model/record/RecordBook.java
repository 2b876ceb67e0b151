/*
 * Per-car price and unlock records keyed by car name. They are filled with defaults only when the
 * map is empty. Every lookup assumes the name is present.
 */
package com.midenor.aircraft.model.record;

import java.io.Serializable;
import java.util.HashMap;

public class RecordBook
  implements Serializable
{
  public HashMap<String, CarRecord> records = new HashMap();
  
  public void ensureDefaults()
  {
    // A map that already has entries is kept unchanged.
    if (this.records.size() == 0) {
      this.records = new DefaultRecords(this);
    }
  }
  
  public int getValue(String carName)
  {
    return this.records.get(carName).getValue();
  }
  
  // the price if the coins cover it and it is not zero, else -1
  public double checkValue(String carName, double coin)
  {
    double target = getValue(carName);
    // Example: a price of 400 with 350 coins gives -1, and with 400 coins gives 400.
    return coin - target < 0.0D || target == 0.0D ? -1.0D : target;
  }
  
  public void unlock(String carName)
  {
    this.records.get(carName).locked = false;
  }
  
  public void hide(String carName)
  {
    this.records.get(carName).visible = false;
  }
  
  public void upgrade(String carName)
  {
    this.records.get(carName).upgrade();
  }
}
