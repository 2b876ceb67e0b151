/*
 * Builds a closed, rounded-rectangle track of nine segments: straights joined by arcs of radius
 * 147.5, starting midway up the right side. Each update moves every racer forward by its boost on
 * its current segment. Any overshoot carries into the next segment, and wrapping past the last
 * segment pays the lap's elapsed value as coins. The resulting position is pushed to the Flow
 * view, so setView must be called before update.
 */
package com.midenor.aircraft.model.path;

import com.midenor.aircraft.carconfig.HudPresenter;
import com.midenor.aircraft.control.Flow;
import com.midenor.aircraft.model.car.Racer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Path
{
  /**
   * update ignores these keys and uses each racer's id when notifying the view.
   */
  public HashMap<Integer, Racer> racers = new HashMap();
  List<Segment> segments = new ArrayList();
  public float totalLength;
  private Flow view;
  
  public Path()
  {
    this.segments.add(new LineSegment(168.5F, 15.0F, 0.0F, 168.5F, 153.0F, 0.0F, new Object[0]));
    this.segments.add(new ArcSegment(168.5F, 153.0F, 0.0F, 21.0F, 300.5F, 90.0F, new Object[] { Float.valueOf(147.5F), Boolean.valueOf(true) }));
    this.segments.add(new LineSegment(21.0F, 300.5F, 90.0F, -21.0F, 300.5F, 90.0F, new Object[0]));
    this.segments.add(new ArcSegment(-21.0F, 300.5F, 90.0F, -168.5F, 153.0F, 180.0F, new Object[] { Float.valueOf(147.5F), Boolean.valueOf(false) }));
    this.segments.add(new LineSegment(-168.5F, 153.0F, 180.0F, -168.5F, -123.0F, 180.0F, new Object[0]));
    this.segments.add(new ArcSegment(-168.5F, -123.0F, 180.0F, -21.0F, -270.5F, 270.0F, new Object[] { Float.valueOf(147.5F), Boolean.valueOf(true) }));
    this.segments.add(new LineSegment(-21.0F, -270.5F, 270.0F, 21.0F, -270.5F, 270.0F, new Object[0]));
    this.segments.add(new ArcSegment(21.0F, -270.5F, 270.0F, 168.5F, -123.0F, 360.0F, new Object[] { Float.valueOf(147.5F), Boolean.valueOf(false) }));
    this.segments.add(new LineSegment(168.5F, -123.0F, 0.0F, 168.5F, 15.0F, 0.0F, new Object[0]));
    // Adds up to about 1562.8: straights of 138, 42, 276, 42 and 138, plus four arcs of about
    // 231.7 each.
    for (Segment seg : this.segments) {
      this.totalLength += seg.len();
    }
  }
  
  public void setView(Flow view)
  {
    this.view = view;
  }
  
  public void update()
  {
    for (Racer car : this.racers.values())
    {
      car.update();
      // step changes car.position in place. It returns -1 while the racer is still on the segment,
      // and otherwise the distance past its end.
      float remaining = this.segments.get(car.segmentIndex).step(car.position, car.boost);
      if (remaining != -1.0F)
      {
        car.segmentIndex += 1;
        if (car.segmentIndex == this.segments.size())
        {
          // a full lap is done
          car.segmentIndex = 0;
          // Elapsed is truncated, so 12.9 pays 12 coins.
          HudPresenter.instance.addCoins((int)car.elapsed);
          car.elapsed = 0.0F;
        }
        // The overshoot is replayed from a fresh copy of the next segment's start. A 2 unit
        // overshoot on the first straight puts the racer 2 units into the first arc.
        car.position = this.segments.get(car.segmentIndex).pointAt(remaining);
      }
      else
      {
        // getCurrent returns the same point that step just moved.
        car.position = this.segments.get(car.segmentIndex).getCurrent();
      }
      this.view.placeCar(car.id, car.position, car.running);
    }
  }
}
