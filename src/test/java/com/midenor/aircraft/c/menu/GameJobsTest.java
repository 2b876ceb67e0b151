/*
 * End-to-end tests that play a started game through the TestGame helpers (launch, tap, drag,
 * frames, seconds, find) and check what a player would see: the car name each slot reports, money,
 * label text and whether an overlay is shown. Each test first calls start, or reset and launch,
 * and then drives input and game time before asserting. The small helpers below are shared by the
 * tests. `screen` reads the game stage. `open` reads overlay alpha. `dragTo` and `sendToRoad` add
 * the wait a drop needs. `shows` scans the labels on the stage.
 */
package com.midenor.aircraft.c.menu;

import static com.midenor.aircraft.TestGame.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.app.screens.splash.SplashScreen;
import com.game.app.ui.buttons.ScalingImageButton;
import com.game.app.ui.buttons.TextLabelButton;
import com.game.app.ui.labels.ShaderLabel;
import com.game.core.Assets;
import com.game.core.Metrics;
import com.game.core.SoundPrefs;
import com.game.storage.Storage;
import com.game.ui.popup.LevelUpPopup;
import com.game.ui.popup.OfflineEarningsPopup;
import com.game.ui.popup.ShopPopup;
import com.game.ui.popup.SideMenu;
import com.game.ui.popup.SpeedBoostDialog;
import com.game.ui.popup.Toast;
import com.midenor.aircraft.GameApp;
import com.midenor.aircraft.desktop.DesktopPlatform;
import com.midenor.aircraft.logic.SaveState;
import com.midenor.aircraft.scene.CarTile;
import com.midenor.aircraft.scene.ParkingSlot;

import org.junit.Test;

import java.util.List;

/** One test a job of the game, each on a new game started through GameApp. */
public class GameJobsTest {

    /**
     * The cast only succeeds once the game stage is showing, so call this after start or untilGame
     * and not while the splash is up.
     */
    static GameScreen screen() {
        return (GameScreen) stage();
    }

    static boolean open(Actor overlay) {
        // Only an alpha of exactly 1 counts as open, so an overlay still fading in reads as
        // closed; tests therefore wait about 20 frames after a tap before checking.
        return overlay.getColor().a == 1f;
    }

    static void dragTo(ParkingSlot from, Actor to) {
        // Drops on the centre of the target actor, then waits one second so the drop animation
        // ends before slot states are asserted.
        drag(from, centre(to).x, centre(to).y);
        seconds(1);
    }

    static void sendToRoad(int slot) {
        // The point (70, 500) is where these tests drop a car to put it on the road; one frame
        // lets the drop take effect.
        drag(slot(slot), 70, 500);
        frames(1);
    }

    static boolean shows(String text) {
        // Needs an exact text match, and checks only the label's own visibility flag, not whether
        // its parents are visible.
        for (ShaderLabel label : find(ShaderLabel.class)) {
            if (label.getText().toString().equals(text) && label.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startShowsTheSplashThenTheGame() {
        // Launches without untilGame so the splash stage can be seen before the game stage
        // replaces it.
        reset(null);
        launch();
        assertTrue(stage() instanceof SplashScreen);
        assertTrue(shows("Pixel Harbor"));
        untilGame();
        assertTrue(stage() instanceof GameScreen);
    }

    @Test
    public void newGameHasTwoCarsOnLevelOne() {
        start(null);
        // A new game has slot 1 showing car_02, slot 2 showing car_01 and slot 3 reporting
        // "remove", with three slots in all; "0/2" is cars on the road out of its capacity.
        assertEquals("car_02", slot(1).carView.carState);
        assertEquals("car_01", slot(2).carView.carState);
        assertEquals("remove", slot(3).carView.carState);
        assertEquals(3, find(ParkingSlot.class).size());
        assertEquals(1, screen().controller.getLevel());
        assertEquals(0, screen().controller.getMoney(), 0);
        assertTrue(shows("0/2"));
        assertTrue(shows("0/sec"));
    }

    @Test
    public void buyingACarChargesItsPriceOrSaysWhyNot() {
        start(null);
        Toast toast = first(Toast.class);
        // With no money the tap only shows the toast; after 1.5 s the toast has faded back to
        // alpha 0.
        tap(screen().addCarButton);
        frames(20);
        assertTrue(open(toast));
        assertTrue(shows("NOT ENOUGH MONEY"));
        seconds(1.5f);
        assertEquals(0, toast.getColor().a, 0);

        // Worked price: 150 buys car_01 into the free slot 3 for 100, leaving 50, and the button
        // then shows the next price of 200.
        controller().addMoney(150);
        tap(screen().addCarButton);
        assertEquals("car_01", slot(3).carView.carState);
        assertEquals(50, controller().getMoney(), 0);
        assertEquals("200", screen().addCarButton.getLabel().getText().toString().trim());

        // With 1050 money but all three slots full, the purchase is refused with a message and the
        // money is left unchanged.
        controller().addMoney(1000);
        tap(screen().addCarButton);
        frames(20);
        assertTrue(shows("NOT ENOUGH PARKINGS"));
        assertEquals(1050, controller().getMoney(), 0);
    }

    @Test
    public void dragAndDropMovesSwapsMergesDeletesOrFliesBack() {
        start(null);
        // Dropping onto an empty slot moves the car there.
        dragTo(slot(2), slot(3));
        assertEquals("remove", slot(2).carView.carState);
        assertEquals("car_01", slot(3).carView.carState);

        // Dropping onto a different model swaps the two cars.
        dragTo(slot(3), slot(1));
        assertEquals("car_01", slot(1).carView.carState);
        assertEquals("car_02", slot(3).carView.carState);

        // Two car_02 merge into car_03 in the target slot, which sets progress to 60, opens the
        // new-plane popup and unlocks the third model in the sorted list.
        controller().placeAircraftAt(2, "car_02");
        dragTo(slot(2), slot(3));
        assertEquals("remove", slot(2).carView.carState);
        assertEquals("car_03", slot(3).carView.carState);
        assertEquals(60, controller().getProgress(), 0);
        LevelUpPopup newPlane = find(LevelUpPopup.class).get(0);
        assertTrue(open(newPlane));
        assertTrue(shows("NEW PLANE!"));
        assertFalse(controller().getSortedAircrafts().get(2).locked);
        tap(newPlane.okButton);
        frames(20);

        // Dropping on the "remove" button deletes the car.
        dragTo(slot(1), button("remove"));
        assertEquals("remove", slot(1).carView.carState);

        // A drop at (240, 720) hits no target, so the car returns to slot 3 and is left
        // unhighlighted.
        drag(slot(3), 240, 720);
        seconds(1);
        assertEquals("car_03", slot(3).carView.carState);
        assertFalse(slot(3).carView.highlighted);
    }

    @Test
    public void carsOnTheRoadFlyLapsAndPayForThem() {
        start(null);
        // One car on the road: the queue holds 1, its slot is highlighted, the counters read "1/2"
        // and "10/sec", and one CarTile is drawn.
        sendToRoad(2);
        assertEquals(1, controller().getQueueSize());
        assertTrue(slot(2).carView.highlighted);
        assertTrue(shows("1/2"));
        assertTrue(shows("10/sec"));
        assertEquals(1, find(CarTile.class).size());

        // Steps up to 60 * 30 = 1800 frames and stops at the first payment, so the test does not
        // depend on the exact lap time.
        for (int i = 0; i < 60 * 30 && controller().getMoney() == 0; i++) {
            frames(1);
        }
        int paid = (int) controller().getMoney();
        assertTrue(paid > 0);
        assertTrue(shows("+" + paid));

        // Capacity is 2, so the third car, from slot 3, is refused: the queue stays at 2 and slot
        // 3 is not highlighted.
        sendToRoad(1);
        controller().placeAircraftAt(3, "car_01");
        sendToRoad(3);
        assertEquals(2, controller().getQueueSize());
        assertTrue(shows("2/2"));
        assertFalse(slot(3).carView.highlighted);
    }

    @Test
    public void tappingAFlyingCarBoostsItForASecondAndAHalf() {
        start(null);
        sendToRoad(2);
        frames(10);
        // Tapping the tile doubles income from 10 to 20; two seconds later it is back at 10.
        tap(first(CarTile.class));
        assertEquals(20, controller().getIncome());
        seconds(2);
        assertEquals(10, controller().getIncome());
    }

    @Test
    public void tappingTheSlotOfAFlyingCarCallsItBack() {
        start(null);
        sendToRoad(2);
        frames(30);
        // The one-second wait lets the car return before the road, its tile, the highlight and the
        // counter are checked.
        tap(slot(2));
        seconds(1);
        assertEquals(0, controller().getQueueSize());
        assertTrue(find(CarTile.class).isEmpty());
        assertFalse(slot(2).carView.highlighted);
        assertEquals("car_01", slot(2).carView.carState);
        assertTrue(shows("0/2"));
    }

    @Test
    public void aGiftBoxDropsAfterThirtySecondsAndOpensIntoACar() {
        start(null);
        // The box lands between 29 and 31 seconds. The first tap leaves the slot occupied; the
        // second tap clears it and leaves car_01.
        seconds(29);
        assertFalse(slot(3).occupied);
        seconds(2);
        assertTrue(slot(3).occupied);
        tap(slot(3));
        seconds(1);
        assertTrue(slot(3).occupied);
        tap(slot(3));
        seconds(1);
        assertFalse(slot(3).occupied);
        assertEquals("car_01", slot(3).carView.carState);
    }

    @Test
    public void theShopSellsUnlockedModelsAndAsksForAnAdOnClose() {
        // A Mockito spy keeps the desktop behaviour while letting the test verify that closing the
        // shop calls showVideoAd.
        DesktopPlatform platform = spy(new DesktopPlatform());
        start(platform);
        ShopPopup shop = first(ShopPopup.class);
        tap(button("shop"));
        frames(20);
        assertTrue(open(shop));
        // Keeps only the buttons inside the shop: 30 rows, where row 0 can be bought and row 2 is
        // disabled at level 1.
        List<TextLabelButton> rows = find(TextLabelButton.class);
        rows.removeIf(b -> !b.isDescendantOf(shop));
        assertEquals(30, rows.size());
        assertFalse(rows.get(0).isDisabled());
        assertTrue(rows.get(2).isDisabled());

        // Buying from the shop puts car_01 in slot 3. Both the shop row and the add-car button
        // then read 200, so they show the same price.
        controller().addMoney(100);
        tap(rows.get(0));
        assertEquals("car_01", slot(3).carView.carState);
        assertEquals("200", rows.get(0).getLabel().getText().toString().trim());
        assertEquals("200", screen().addCarButton.getLabel().getText().toString().trim());

        ScalingImageButton close = button("close");
        assertTrue(close.isDescendantOf(shop));
        tap(close);
        frames(20);
        assertEquals(0, shop.getColor().a, 0);
        verify(platform).showVideoAd();
    }

    @Test
    public void watchingTheAdDoublesTheFlyingCarsForThirtySeconds() throws InterruptedException {
        DesktopPlatform platform = spy(new DesktopPlatform());
        start(platform);
        // Waits up to 500 frames, sleeping 10 ms each, for the double button to become disabled;
        // then loads an ad, installs the platform as ad service and runs the check task directly
        // to enable the button.
        for (int i = 0; i < 500 && !screen().doubleButton.isDisabled(); i++) {
            Thread.sleep(10);
            frames(1);
        }
        assertTrue(screen().doubleButton.isDisabled());
        platform.load();
        GameApp.adService = platform;
        new VideoAdCheckTask(screen()).run();
        assertFalse(screen().doubleButton.isDisabled());

        sendToRoad(2);
        SpeedBoostDialog dialog = first(SpeedBoostDialog.class);
        // Watching the ad raises income to 20. A second watch while the boost runs leaves it at
        // 20, and the income drops back to 10 between 29 and 31 seconds.
        tap(screen().doubleButton);
        frames(20);
        assertTrue(open(dialog));
        tap(button("watch_2x"));
        frames(20);
        assertEquals(0, dialog.getColor().a, 0);
        assertEquals(20, controller().getIncome());
        tap(screen().doubleButton);
        frames(20);
        tap(button("watch_2x"));
        frames(20);
        assertEquals(20, controller().getIncome());
        seconds(29);
        assertEquals(20, controller().getIncome());
        seconds(2);
        assertEquals(10, controller().getIncome());
    }

    @Test
    public void theSideMenuSlidesOutTogglesSoundAndCallsThePlatform() {
        DesktopPlatform platform = spy(new DesktopPlatform());
        start(platform);
        // The panel is the side menu's first child. Opened, its top sits at y 800; closed, it
        // moves 222 * Metrics.scale higher.
        Actor panel = first(SideMenu.class).getChildren().first();
        tap(button("menu"));
        seconds(1);
        assertEquals(800 - panel.getHeight(), panel.getY(), 0.01f);

        // Turning sound off also writes false under "sound" in the "prefs" preferences. The click
        // sound is mocked before sound is turned back on, and that tap plays no click.
        tap(button("sound_on"));
        assertFalse(SoundPrefs.isSoundOn());
        assertFalse(com.badlogic.gdx.Gdx.app.getPreferences("prefs").getBoolean("sound", true));
        Sound click = mock(Sound.class);
        Assets.buttonSound = click;
        tap(button("sound_off"));
        verify(click, never()).play(anyFloat());
        assertTrue(SoundPrefs.isSoundOn());

        tap(button("rate"));
        tap(button("share"));
        verify(platform).rate();
        verify(platform).share();

        tap(button("menu"));
        seconds(1);
        assertEquals(800 - panel.getHeight() + 222 * Metrics.scale, panel.getY(), 0.01f);
    }

    @Test
    public void theSoundButtonShowsTheStoredSettingAtStart() {
        reset(null);
        // The setting is stored before launch, so the side menu must build its "sound_off" button
        // from the saved value.
        SoundPrefs.setSoundOn(false);
        launch();
        untilGame();
        assertTrue(button("sound_off").isDescendantOf(first(SideMenu.class)));
    }

    @Test
    public void closingSavesAndTheNextStartPaysWhatWasEarnedAway() {
        start(null);
        sendToRoad(2);
        controller().addMoney(500);
        // Pausing saves the game. The save time is then moved back 600 000 ms (ten minutes), so on
        // relaunch the car on the road pays 10/sec * 600 s = 6000 on top of 500, within 10.
        game.pause();

        Storage storage = new Storage();
        SaveState saved = (SaveState) storage.load("default.md5");
        saved.lastSaved -= 600_000;
        storage.save("default.md5", saved);

        launch();
        untilGame();
        assertEquals("car_02", slot(1).carView.carState);
        assertTrue(slot(2).carView.highlighted);
        assertEquals(1, controller().getQueueSize());
        assertEquals(500 + 10 * 600, controller().getMoney(), 10);
        OfflineEarningsPopup popup = first(OfflineEarningsPopup.class);
        frames(20);
        assertTrue(open(popup));
        tap(popup.okButton);
        frames(20);
        assertEquals(0, popup.getColor().a, 0);
    }

    @Test
    public void newLevelAndNewPlanePopupsCloseWithOk() {
        start(null);
        // car_01 + car_01 merge into car_02 in slot 2. That car_02 merges with slot 1's car_02
        // into car_03, which reaches level 2 and a fourth slot.
        controller().placeAircraftAt(3, "car_01");
        dragTo(slot(3), slot(2));
        dragTo(slot(2), slot(1));
        assertEquals(2, controller().getLevel());
        assertEquals(4, find(ParkingSlot.class).size());
        assertTrue(shows("NEW LEVEL!"));

        // Both popups open together; closing the level popup (index 1) leaves the plane popup open
        // until its own OK is tapped.
        LevelUpPopup plane = find(LevelUpPopup.class).get(0);
        LevelUpPopup level = find(LevelUpPopup.class).get(1);
        assertTrue(open(plane) && open(level));
        tap(level.okButton);
        frames(20);
        assertEquals(0, level.getColor().a, 0);
        assertTrue(open(plane));
        tap(plane.okButton);
        frames(20);
        assertEquals(0, plane.getColor().a, 0);
    }
}
