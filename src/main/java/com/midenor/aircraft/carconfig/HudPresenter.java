package com.midenor.aircraft.carconfig;

import com.game.app.screens.GameScreen;
import com.midenor.aircraft.logic.GameController;

/**
 * Forwards game state to the HUD. Every method does nothing until both setView and setPlane have
 * been called, and each one casts the view to GameScreen. Any other BaseScreen makes that cast
 * throw ClassCastException.
 */
public class HudPresenter {
    public static HudPresenter instance = new HudPresenter();
    protected GameScreen view;
    private GameController plane;

    public void setView(GameScreen view) {
        this.view = view;
    }

    public void setPlane(GameController plane) {
        this.plane = plane;
    }

    /**
     * Money is only added when view and plane are both set. A positive amount also bumps the label
     * and shows a popup, while zero or a negative amount just refreshes it.
     */
    public void onScoreChanged(int amount) {
        if (this.view != null && this.plane != null) {
            this.plane.addMoney(amount);
            if (amount > 0.0F) {
                ((com.midenor.aircraft.c.menu.GameScreen) this.view).bumpCoinsLabel();
                ((com.midenor.aircraft.c.menu.GameScreen) this.view).showCoinPopup(amount);
            } else {
                ((com.midenor.aircraft.c.menu.GameScreen) this.view).updateCoinsLabel();
            }

        }
    }

    public void showPlaneInfo() {
        if (this.view != null && this.plane != null) {
            ((com.midenor.aircraft.c.menu.GameScreen) this.view).setIncomePerSecond(this.plane.getIncome());
        }
    }

    public void setHighlight(boolean highlight) {
        if (this.view != null && this.plane != null) {
            ((com.midenor.aircraft.c.menu.GameScreen) this.view).setLevel(this.plane.getLevel(), highlight);
        }
    }

    public void showLevel() {
        if (this.view != null && this.plane != null) {
            ((com.midenor.aircraft.c.menu.GameScreen) this.view).setProgressTarget(this.plane.getProgress());
        }
    }

    public void showMessage(String message) {
        if (this.view != null && this.plane != null) {
            ((com.midenor.aircraft.c.menu.GameScreen) this.view).selectCar(message);
        }
    }

    public void showPosition() {
        if (this.view != null && this.plane != null) {
            ((com.midenor.aircraft.c.menu.GameScreen) this.view).setCounterText(this.plane.getQueueSize(), this.plane.getMaxQueue());
        }
    }
}
