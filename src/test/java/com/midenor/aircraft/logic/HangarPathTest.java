/*
 * Unit tests for Hangar, which holds the cars on the road, and for Path, which moves each Racer
 * along its segments and pays for laps. Racers are built from CarData.carInfos with their id set
 * to a slot number. Tests that pay money use TestGame.start so a controller exists; the others
 * need only init.
 */
package com.midenor.aircraft.logic;

import static org.junit.Assert.*;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.midenor.aircraft.TestGame;
import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.control.Flow;
import com.midenor.aircraft.model.car.Racer;
import com.midenor.aircraft.model.path.Path;
import com.midenor.aircraft.model.path.Vec3;

import org.junit.Test;

public class HangarPathTest {

    private static Racer racer(String name, int slot) {
        Racer racer = new Racer(CarData.carInfos.get(name));
        racer.id = slot;
        return racer;
    }

    @Test
    public void theRoadTakesEachCarOnceAndNoMoreThanItsCapacity() {
        TestGame.init();
        Hangar hangar = new Hangar();
        Racer first = racer("car_01", 1);
        // The same racer is refused a second time, and a new hangar takes two cars. The total rate
        // is 30, the sum of both cars' rates.
        assertTrue(hangar.addAircraft(first));
        assertFalse(hangar.addAircraft(first));
        assertTrue(hangar.addAircraft(racer("car_02", 2)));
        assertFalse(hangar.addAircraft(racer("car_03", 3)));
        assertEquals(2, hangar.size());
        assertEquals(30, hangar.getTotalRate(), 0);
    }

    @Test
    public void aCarDroppedBelowTheStartLineStartsWhereItWasDropped() {
        TestGame.init();
        Hangar hangar = new Hangar();
        Racer low = racer("car_01", 1);
        // Dropped at y 100, the car starts there in segment 4. Dropped at y 200, it starts at
        // CarData.defaultOffset.
        hangar.addAircraftWithPenalty(low, 100);
        assertEquals(100, low.position.y, 0);
        assertEquals(4, low.segmentIndex);
        Racer high = racer("car_01", 2);
        hangar.addAircraftWithPenalty(high, 200);
        assertEquals(CarData.defaultOffset.y, high.position.y, 0);
        assertEquals(CarData.defaultOffset.x, high.position.x, 0);
    }

    @Test
    public void aRecalledBoostedCarLeavesWithItsNormalRate() {
        TestGame.start(null);
        Hangar hangar = new Hangar();
        Racer car = racer("car_01", 1);
        hangar.addAircraft(car);
        // The boost raises the rate from 10 to 20. Removing the car returns the same position
        // object and restores rate 10, boost 1 and finished false.
        hangar.boostAircraft(1, 1.5f);
        assertEquals(20, car.rate, 0);
        Vec3 position = car.position;
        assertSame(position, hangar.removeAircraft(1));
        assertEquals(10, car.rate, 0);
        assertEquals(1, car.boost, 0);
        assertFalse(car.finished);
    }

    @Test
    public void aFinishedLapPaysWhatTheCarEarnedOnIt() {
        TestGame.start(null);
        Path path = new Path();
        Flow view = mock(Flow.class);
        path.setView(view);
        Racer car = racer("car_01", 2);
        // Starts on segment 8 with 50 already earned. One update wraps it to segment 0, clears
        // elapsed, pays 50 to the controller and tells the view to place car 2 with false.
        car.start(new Vec3(168.5f, 14.5f, 0), 8);
        car.elapsed = 50;
        path.racers.put(2, car);
        path.update();
        assertEquals(0, car.segmentIndex);
        assertEquals(0, car.elapsed, 0);
        assertEquals(50, TestGame.controller().getMoney(), 0);
        verify(view).placeCar(2, car.position, false);
    }

    @Test
    public void distancePastTheEndOfASegmentCarriesIntoTheNext() {
        TestGame.init();
        Path path = new Path();
        path.setView(mock(Flow.class));
        Racer car = racer("car_05", 2);
        // Starting at y 151 on segment 0, one update carries car_05 past the end of the segment.
        // It lands at y 154 on segment 1 with x unchanged and a positive heading.
        car.start(new Vec3(168.5f, 151f, 0), 0);
        path.racers.put(2, car);
        path.update();
        assertEquals(1, car.segmentIndex);
        assertEquals(154f, car.position.y, 0.05f);
        assertEquals(168.5f, car.position.x, 0.05f);
        assertTrue(car.position.heading > 0);
    }
}
