/*
 * Tests the drop rules of ParkingLot: checkDrop decides an action for a dragged car, and
 * finishDrop carries it out. The test checks the cases where the result ends as "Empty" and the
 * cars stay where they were. Each test starts a game and uses its lot and controller.
 */
package com.midenor.aircraft.scene;

import static com.midenor.aircraft.TestGame.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.midenor.aircraft.logic.GameController;

import org.junit.Before;
import org.junit.Test;

public class ParkingLotTest {
    private ParkingLot lot;
    private GameController controller;

    @Before
    public void newGame() {
        start(null);
        lot = first(ParkingLot.class);
        controller = controller();
    }

    private DropResult dropOn(String car, int from, Vector2 at) {
        return lot.checkDrop(car, from, at.x, at.y);
    }

    @Test
    public void itsOwnSlotBoxesFlyingCarsAndTheLastModelTakeNoDrop() {
        // Dropping onto the car's own slot, or onto a slot holding a box, gives "Empty".
        assertEquals("Empty", dropOn("car_01", 2, centre(slot(2))).action);
        controller.addBox(3);
        assertEquals("Empty", dropOn("car_02", 1, centre(slot(3))).action);
        // A stale "Move" into slot 3, which now holds a box, is turned into "Empty" by finishDrop,
        // and the car stays in slot 2.
        DropResult late = new DropResult();
        late.action = "Move";
        late.slotIndex = 3;
        lot.finishDrop(2, late, "car_01", first(FloatingIcon.class));
        assertEquals("Empty", late.action);
        assertEquals("car_01", controller.getAircraftName(2));

        // A slot whose car is on the road takes no drop.
        controller.onSendToRoad(2, 200);
        assertEquals("Empty", dropOn("car_01", 1, centre(slot(2))).action);

        controller.onDeleteCar(1);
        controller.onDeleteCar(2);
        controller.placeAircraftAt(1, "car_30");
        controller.placeAircraftAt(2, "car_30");
        // Two car_30 are reported as "Merge", but finishDrop turns it into "Empty" and both cars
        // stay.
        DropResult merge = dropOn("car_30", 2, centre(slot(1)));
        assertEquals("Merge", merge.action);
        lot.finishDrop(2, merge, "car_30", first(FloatingIcon.class));
        assertEquals("Empty", merge.action);
        assertEquals("car_30", controller.getAircraftName(1));
        assertEquals("car_30", controller.getAircraftName(2));
    }
}
