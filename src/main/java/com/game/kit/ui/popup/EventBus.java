/*
 * Singleton holding the current screen and one overlay per event type. register switches to a
 * screen and forgets earlier overlays. fire creates the type's overlay from its factory,
 * initialises it, stores it and adds it to the screen. update and showPopup pass data to the
 * overlay and then show it. The hide methods only hide it. Each of these needs fire to have run
 * for that type on the registered screen first.
 */
package com.game.kit.ui.popup;

import com.game.app.screens.GameScreen;
import com.game.app.ui.overlays.AbstractOverlay;
import com.game.ui.popup.LevelUpPopup;
import com.game.ui.popup.OfflineEarningsPopup;
import com.game.ui.popup.ShopPopup;
import com.game.ui.popup.SideMenu;
import com.game.ui.popup.SpeedBoostDialog;
import com.game.ui.popup.Toast;

import java.util.EnumMap;
import java.util.function.Supplier;

/**
 * Owns the overlays of the registered screen: fire creates one overlay per type on that screen,
 * showPopup/update hand it data and show it, hidePopup hides it.
 */
public class EventBus {
    private static final EventBus instance = new EventBus();

    public enum EventType {
        SHOP(ShopPopup::new),
        SIDE(SideMenu::new),
        /**
         * CAR and LEVEL both build a LevelUpPopup. Lookup by class follows EnumMap's declaration
         * order, so CAR's overlay is found first.
         */
        CAR(LevelUpPopup::new),
        LEVEL(LevelUpPopup::new),
        OFFLINE_EARNINGS(OfflineEarningsPopup::new),
        VIDEO_AD(SpeedBoostDialog::new),
        TOAST(Toast::new);

        final Supplier<AbstractOverlay> factory;

        EventType(Supplier<AbstractOverlay> factory) {
            this.factory = factory;
        }
    }

    /**
     * One slot per type. A second fire of the same type replaces the stored overlay.
     */
    private final EnumMap<EventType, AbstractOverlay> overlays = new EnumMap<>(EventType.class);
    private GameScreen screen;

    public static EventBus getInstance() {
        return instance;
    }

    public void register(GameScreen screen) {
        this.screen = screen;
        // Old overlays are only forgotten here; they stay children of the previous screen.
        overlays.clear();
    }

    public GameScreen current() {
        return screen;
    }

    public void fire(EventType type) {
        // Every fire builds a new overlay. Firing a type twice leaves two actors on the screen,
        // and only the newer one can be reached through this map.
        AbstractOverlay overlay = type.factory.get();
        overlay.init();
        overlays.put(type, overlay);
        screen.addActor(overlay);
    }

    public void update(EventType type, Object... data) {
        // A type that was never fired yields null here, and show then throws NullPointerException.
        show(overlays.get(type), data);
    }

    public void showPopup(Class<? extends AbstractOverlay> cls, Object... data) {
        show(find(cls), data);
    }

    public void hidePopup(Class<? extends AbstractOverlay> cls) {
        find(cls).hide();
    }

    public void hidePopup(EventType type) {
        overlays.get(type).hide();
    }

    private AbstractOverlay find(Class<? extends AbstractOverlay> cls) {
        for (AbstractOverlay overlay : overlays.values()) {
            // Matches the exact runtime class only, so a subclass of cls does not count.
            if (overlay.getClass() == cls) {
                return overlay;
            }
        }
        throw new IllegalArgumentException("no overlay " + cls.getSimpleName());
    }

    private void show(AbstractOverlay overlay, Object... data) {
        // onEvent runs before show, so the overlay has its data when it appears.
        overlay.onEvent(data);
        overlay.show();
    }
}
