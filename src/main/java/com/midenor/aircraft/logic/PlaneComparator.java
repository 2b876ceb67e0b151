/*
 * Orders CarRecord objects by ascending index for GameController.getSortedAircrafts; equal indexes
 * compare as 0, so the stable Collections.sort keeps their order.
 */
package com.midenor.aircraft.logic;

import com.midenor.aircraft.model.record.CarRecord;

import java.util.Comparator;

class PlaneComparator implements Comparator
{
    final GameController controller;

    PlaneComparator(GameController ui)   {
        controller = ui;
    }

    public int compare(Object one, Object another)   {
        return compareAircraft((CarRecord)one, (CarRecord)another);
    }

    public int compareAircraft(CarRecord one, CarRecord another)   {
        if (one.index < another.index)         return -1;
        if (one.index > another.index)         return 1;
        return 0;
    }
}
