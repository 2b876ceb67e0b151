/*
 * Serializable 2D point with a heading in degrees. The path segments change it in place.
 */
package com.midenor.aircraft.model.path;

import java.io.Serializable;

public class Vec3
  implements Serializable
{
  public float x;
  public float y;
  public float heading;
  
  /**
   * Heading defaults to zero.
   */
  public Vec3(float posX, float posY)
  {
    this.x = posX;
    this.y = posY;
    this.heading = 0.0F;
  }
  
  public Vec3(float posX, float posY, float heading)
  {
    this.x = posX;
    this.y = posY;
    this.heading = heading;
  }
  
  public Vec3(Vec3 pt)
  {
    this.x = pt.x;
    this.y = pt.y;
    this.heading = pt.heading;
  }
}
