/*
 * Tests GameController inside a started game: how merge progress turns into levels and what each
 * level opens, offline pay when the game is restarted after a gap, and which models a box yields.
 * `comeBackAfter` rewrites the saved time so that a restart sees the chosen gap.
 */
package com.midenor.aircraft.logic;

import static com.midenor.aircraft.TestGame.*;
import static org.junit.Assert.*;

import com.game.storage.Storage;
import com.game.ui.popup.OfflineEarningsPopup;
import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.scene.ParkingSlot;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class GameControllerTest {

    /** Saves, moves the save time back and starts again, as a player coming back would. */
    private static void comeBackAfter(long millis) {
        // Pausing writes the save. The save time is moved back by millis, and the relaunch then
        // reads it as if that much time had passed.
        game.pause();
        Storage storage = new Storage();
        SaveState saved = (SaveState) storage.load("default.md5");
        saved.lastSaved -= millis;
        storage.save("default.md5", saved);
        launch();
        untilGame();
    }

    @Test
    public void progressCarriesOverAndLevelsOpenRoadPlacesAndSlotsUpToTheirLimits() {
        start(null);
        GameController controller = controller();
        // From level 1, a car_06 merge reaches level 2 with 20 progress carried over; the road
        // capacity becomes 3 and a fourth slot opens.
        controller.onMergeCars(1, 3, "car_06");
        assertEquals(2, controller.getLevel());
        assertEquals(20, controller.getProgress(), 0.001f);
        assertEquals(3, controller.getMaxQueue());
        assertEquals(4, find(ParkingSlot.class).size());

        // A car_03 merge adds 30, taking progress from 20 to 50 with no level change.
        controller.onMergeCars(3, 4, "car_03");
        assertEquals(2, controller.getLevel());
        assertEquals(50, controller.getProgress(), 0.001f);

        // Forty top-model merges take the level past 15, while the road stops at 10 places and the
        // lot at 15 slots.
        for (int i = 0; i < 40; i++) {
            controller.onMergeCars(3, 4, "car_30");
        }
        assertTrue(controller.getLevel() > 15);
        assertEquals(10, controller.getMaxQueue());
        assertEquals(15, find(ParkingSlot.class).size());
    }

    @Test
    public void offlineEarningsStopAtOneHourAndNeedAFlyingCar() {
        start(null);
        // With no car on the road, ten minutes away earn nothing and the popup stays hidden.
        comeBackAfter(600_000);
        assertEquals(0, controller().getOfflineEarnings());
        assertEquals(0, first(OfflineEarningsPopup.class).getColor().a, 0);

        controller().onSendToRoad(2, 200);
        // Two hours away pay only one hour: 10/sec * 3600 s = 36 000, added straight to money.
        comeBackAfter(2 * 3_600_000);
        assertEquals(10 * 3600, controller().getOfflineEarnings());
        assertEquals(10 * 3600, controller().getMoney(), 0);
    }

    @Test
    public void aBoxOpensIntoOneOfTheFirstHalfLevelModels() {
        start(null);
        GameController controller = controller();
        // At level 1, each of 20 boxes opens into car_01.
        for (int i = 0; i < 20; i++) {
            controller.onOpenBox(3);
            assertEquals("car_01", controller.getAircraftName(3));
        }
        // Once level 6 is reached, 300 boxes yield exactly the first three model ids and no
        // others.
        while (controller.getLevel() < 6) {
            controller.onMergeCars(2, 3, "car_05");
        }
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            controller.onOpenBox(3);
            opened.add(controller.getAircraftName(3));
        }
        assertEquals(Set.of(CarData.carIds[0], CarData.carIds[1], CarData.carIds[2]), opened);
    }
}
