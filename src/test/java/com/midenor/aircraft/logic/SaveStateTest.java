/*
 * Tests SaveState on its own, with no screen: placing, moving, swapping and clearing cars, boxes,
 * unlocking models, levels and slots, and prices. Before each test a new state is reset and its
 * record book filled with defaults.
 */
package com.midenor.aircraft.logic;

import static org.junit.Assert.*;

import com.midenor.aircraft.TestGame;
import com.midenor.aircraft.model.car.Token;
import com.midenor.aircraft.model.record.RecordBook;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SaveStateTest {
    private SaveState state;

    @BeforeClass
    public static void backend() {
        TestGame.init();
    }

    @Before
    public void newGame() {
        state = new SaveState();
        state.reset();
        state.queue.ensureDefaults();
    }

    @Test
    public void aCarGoesOnlyIntoASlotThatExistsAndIsEmpty() {
        // Placing succeeds only into an existing empty slot and gives the car that slot's number
        // as its id. Slot 4 does not exist at the start. findEmptySlot returns the lowest free
        // slot, or 0 when none is free.
        assertTrue(state.buyAndPlace(2, "car_01"));
        assertEquals(2, state.getAircraft(2).id);
        assertFalse(state.buyAndPlace(2, "car_02"));
        assertFalse(state.buyAndPlace(4, "car_01"));
        assertEquals(1, state.findEmptySlot());
        state.buyAndPlace(1, "car_01");
        state.buyAndPlace(3, "car_01");
        assertEquals(0, state.findEmptySlot());
    }

    @Test
    public void onlyTheNextModelUnlocksOnItsFirstPlacement() {
        // car_04 stays locked, because it is not the next model. car_03 unlocks and sets step to
        // 3; placing it again after clearing leaves step at 3.
        state.buyAndPlace(1, "car_04");
        assertTrue(state.queue.records.get("car_04").locked);
        state.buyAndPlace(2, "car_03");
        assertFalse(state.queue.records.get("car_03").locked);
        assertEquals(3, state.step);
        state.clearSlot(2);
        state.buyAndPlace(2, "car_03");
        assertEquals(3, state.step);
    }

    @Test
    public void movedAndSwappedCarsTakeTheirNewSlotNumbers() {
        state.buyAndPlace(1, "car_01");
        state.buyAndPlace(2, "car_02");
        // A move sets the car's id to its new slot and empties the old slot. A swap exchanges cars
        // and ids. Swapping with an empty slot, or moving into a full one, fails and changes
        // nothing.
        assertTrue(state.moveAircraft(1, 3));
        assertNull(state.slots.get(1));
        assertEquals(3, state.getAircraft(3).id);
        assertTrue(state.swapAircraft(2, 3));
        assertEquals("car_01", state.getAircraft(2).carName);
        assertEquals(2, state.getAircraft(2).id);
        assertEquals("car_02", state.getAircraft(3).carName);
        assertFalse(state.swapAircraft(1, 2));
        assertFalse(state.moveAircraft(2, 3));
        assertEquals("car_01", state.getAircraft(2).carName);
    }

    @Test
    public void aBoxTakesAnEmptySlotAndIsNoCar() {
        state.level = 4;
        // A box holds a Token whose value is the level, 4 here. A box is listed among the boxes
        // but not among the aircraft.
        assertTrue(state.addBox(3));
        assertFalse(state.addBox(3));
        assertEquals(4, ((Token) state.slots.get(3)).value);
        assertNull(state.getAircraft(3));
        assertTrue(state.getBoxes().containsKey(3));
        assertFalse(state.getAircrafts().containsKey(3));
    }

    @Test
    public void levelsOpenModelsInTheShopAndSlotsStopAtFifteen() {
        // Two level-ups reach level 3; car_03 is then hidden in the shop and car_04 is shown.
        // Slots 4 to 15 can be added, and a sixteenth is refused.
        state.advanceLevel();
        state.advanceLevel();
        assertEquals(3, state.level);
        assertFalse(state.queue.records.get("car_03").visible);
        assertTrue(state.queue.records.get("car_04").visible);
        for (int i = 4; i <= 15; i++) {
            assertTrue(state.addSlot());
        }
        assertFalse(state.addSlot());
        assertEquals(15, state.slots.size());
    }

    @Test
    public void pricesDoubleWithEachPurchaseAndAreChargedOnlyWhenCovered() {
        RecordBook book = state.queue;
        // checkValue gives -1 when the money is below the price of 100 and gives the price
        // otherwise. Two upgrades double the price twice to 400, and ensureDefaults does not reset
        // it.
        assertEquals(-1, book.checkValue("car_01", 99), 0);
        assertEquals(100, book.checkValue("car_01", 100), 0);
        book.upgrade("car_01");
        book.upgrade("car_01");
        assertEquals(400, book.getValue("car_01"));
        book.ensureDefaults();
        assertEquals(400, book.getValue("car_01"));
    }
}
