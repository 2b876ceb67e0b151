/*
 * Serializable Marker that holds a single integer value.
 */
package com.midenor.aircraft.model.car;

public class Token
  implements Marker
{
  public int value;
  
  public Token(int value)
  {
    this.value = value;
  }
}
