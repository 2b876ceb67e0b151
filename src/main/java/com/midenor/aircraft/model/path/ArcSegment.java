/*
 * Moves a point along a circular arc of radius sweep by turning its heading and then recomputing x
 * and y from the circle's centre. The centre is one corner of the start/end box: start.x with
 * end.y normally, and end.x with start.y when flipped. extra must hold a Float radius followed by
 * a Boolean flag.
 */
package com.midenor.aircraft.model.path;

import com.badlogic.gdx.math.MathUtils;

public class ArcSegment
  extends Segment
{
  private float sweep;
  private Boolean flipped;
  
  public ArcSegment(float posX1, float posY1, float heading1, float posX2, float posY2, float heading2, Object... extra)
  {
    super(posX1, posY1, heading1, posX2, posY2, heading2, extra);
    this.sweep = ((Float)extra[0]).floatValue();
    this.flipped = ((Boolean)extra[1]);
  }
  
  /**
   * Mutates and returns p.
   */
  @Override
  protected Vec3 update(Vec3 p, float step)
  {
    // turn the heading by the travelled arc, in degrees, then place the point on the circle
    p.heading += MathUtils.atan2(step, this.sweep) * MathUtils.radiansToDegrees;
    // Example: the first track arc is flipped, so its centre is (21, 153). Heading 0 gives (168.5,
    // 153), which is its start, and heading 90 gives (21, 300.5), which is its end.
    if (!this.flipped.booleanValue())
    {
      p.x = (this.start.x + this.sweep * MathUtils.cosDeg(p.heading));
      p.y = (this.end.y + this.sweep * MathUtils.sinDeg(p.heading));
    }
    else
    {
      p.x = (this.end.x + this.sweep * MathUtils.cosDeg(p.heading));
      p.y = (this.start.y + this.sweep * MathUtils.sinDeg(p.heading));
    }
    return p;
  }
  
  @Override
  protected float cur(Vec3 p)
  {
    // Uses the stored point. For example, 1 degree past the end heading at radius 147.5 returns
    // about 2.57.
    if (this.p.heading >= this.end.heading) {
      return Math.abs(MathUtils.PI * this.sweep * (this.p.heading - this.end.heading) / 180.0F);
    }
    return -1.0F;
  }
  
  @Override
  protected float len()
  {
    // A 90 degree turn at radius 147.5 gives about 231.7.
    return Math.abs(MathUtils.PI * this.sweep * (this.end.heading - this.start.heading) / 180.0F);
  }
}
