/*
 * Holds the racers now on the road in a Path keyed by racer id, which GameController sets to the
 * slot index, and caps how many run at once through capacity. Adding a racer marks it finished and
 * removing clears that flag, which load uses to find racers to re-send. getTotalRate sums the
 * rates of the racers held, and boosts double a racer's boost and rate.
 */
package com.midenor.aircraft.logic;

import com.midenor.aircraft.model.path.Path;
import com.midenor.aircraft.model.path.Vec3;
import com.midenor.aircraft.model.car.Racer;
import com.midenor.aircraft.control.Flow;
import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.carconfig.HudPresenter;

public class Hangar
{
    private Path pool;
    /**
     * Starts at 2, but GameController sets it from the level on load and on level-up.
     */
    public int capacity;

    public Hangar()
    {
        pool = new Path();
        capacity = 2;
    }

    public boolean addAircraft( Racer racer)
    {
        // Refuses when full or when this racer object is already on the road.
        if(capacity == pool.racers.size() || pool.racers.containsValue(racer)){
            return false;
        }

        // A preset position is kept, so a racer started by addAircraftWithPenalty begins where
        // that method put it.
        if(racer.position == null) racer.start(CarData.defaultOffset,4);
        racer.finished = true;
        pool.racers.put(racer.id, racer);
        return true;
    }

    public boolean addAircraftWithPenalty( Racer racer, float offsetY)
    {
        // Only an offset below the default start is applied; a higher one leaves position as it
        // was.
        if(offsetY < CarData.defaultOffset.y){
            Vec3 position = new Vec3(CarData.defaultOffset);
            position.y = offsetY;
            racer.start(position, 4);
        }
        return addAircraft(racer);

    }

    public Vec3 removeAircraft(int index)
    {
        Racer recallVehicle = pool.racers.get(index);
        Vec3 position = recallVehicle.position;

        // A running boost is ended through cooldown before the racer leaves the road.
        if(recallVehicle.running) recallVehicle.cooldown();
        recallVehicle.finished = false;
        pool.racers.remove(Integer.valueOf(index));

        return position;
    }

    public void update()
    {
        pool.update();
    }

    public float getTotalRate()
    {
        float total = 0;
        for( Racer racer: pool.racers.values()){
            total += racer.rate;
        }
        return total;
    }

    public void boostAircraft(int index, float timeout)
    {
        // Doubles only a racer that is not running yet, since cooldown halves once. A rate of 5
        // becomes 10; a second call before the cooldown only sets the new duration.
        if(!pool.racers.get(index).running){
            pool.racers.get(index).boost *= 2;
            pool.racers.get(index).rate *= 2;
        }
        pool.racers.get(index).running = true;
        pool.racers.get(index).duration = timeout;

        HudPresenter.instance.showIncome();
    }

    public boolean isBoosted(int index)
    {
        return pool.racers.get(index).running;
    }

    public void boostAll(float duration)
    {
        // Each racer on the road gets the same duration; ones already running are not doubled
        // again.
        for(Integer id: pool.racers.keySet()){
            boostAircraft(id, duration);
        }
    }


    public int size() {
        return pool.racers.size();
    }

    public void setListener( Flow flow) {
        pool.setView(flow);
    }
}
