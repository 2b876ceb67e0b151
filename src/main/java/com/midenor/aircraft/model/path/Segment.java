/*
 * Base type for track pieces. Each piece moves a point forward by a distance and reports any
 * overshoot past its end. step stores the moved point in p before calling cur, and getCurrent
 * returns that stored point.
 */
package com.midenor.aircraft.model.path;

public abstract class Segment
{
  protected Object[] extra;
  protected Vec3 p;
  protected Vec3 start;
  protected Vec3 end;
  
  public Segment(float posX1, float posY1, float heading1, float posX2, float posY2, float heading2, Object... ext)
  {
    this.start = new Vec3(posX1, posY1, heading1);
    this.end = new Vec3(posX2, posY2, heading2);
    this.extra = ext;
  }
  
  protected abstract float len();
  
  // distance already past the segment's end, or -1 while still on it
  protected abstract float cur(Vec3 point);
  
  protected abstract Vec3 update(Vec3 point, float distance);
  
  /**
   * Works on a copy of start, so the segment's own start point is not moved.
   */
  public Vec3 pointAt(float dis)
  {
    return update(new Vec3(this.start), dis);
  }
  
  public float step(Vec3 pos, float dis)
  {
    this.p = update(pos, dis);
    return cur(this.p);
  }
  
  public Vec3 getCurrent()
  {
    return this.p;
  }
}
