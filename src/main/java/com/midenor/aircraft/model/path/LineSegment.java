/*
 * Moves a point along an axis-aligned line by adding the step to x and/or y in the direction of
 * the end. It reports overshoot once the point has covered the full span.
 */
package com.midenor.aircraft.model.path;

public class LineSegment
  extends Segment
{
  public LineSegment(float posX1, float posY1, float heading1, float posX2, float posY2, float heading2, Object... extra)
  {
    super(posX1, posY1, heading1, posX2, posY2, heading2, extra);
  }
  
  @Override
  protected Vec3 update(Vec3 p, float step)
  {
    // A zero span on an axis leaves that coordinate unchanged.
    if ((this.end.x != this.start.x) && (this.end.x > this.start.x)) {
      p.x += step;
    } else if ((this.end.x != this.start.x) && (this.end.x < this.start.x)) {
      p.x -= step;
    }
    if ((this.end.y != this.start.y) && (this.end.y > this.start.y)) {
      p.y += step;
    } else if ((this.end.y != this.start.y) && (this.end.y < this.start.y)) {
      p.y -= step;
    }
    return p;
  }
  
  @Override
  protected float cur(Vec3 p)
  {
    // Once the distance from the start covers the span, returns how far the point is past the end.
    // For example, start y 15, end y 153 and point y 155 give 2.
    if ((this.end.x != this.start.x) && (Math.abs(this.end.x - this.start.x) <= Math.abs(this.p.x - this.start.x))) {
      return Math.abs(this.end.x - this.p.x);
    }
    if ((this.end.y != this.start.y) && (Math.abs(this.end.y - this.start.y) <= Math.abs(this.p.y - this.start.y))) {
      return Math.abs(this.end.y - this.p.y);
    }
    return -1.0F;
  }
  
  @Override
  protected float len()
  {
    // Straight-line distance. The first track straight, from y 15 to y 153, is 138 long.
    return (float)Math.sqrt(Math.pow(this.end.x - this.start.x, 2.0D) + Math.pow(this.end.y - this.start.y, 2.0D));
  }
}
