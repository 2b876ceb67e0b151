package com.midenor.aircraft.carconfig;

import com.game.app.screens.GameScreen;
import com.midenor.aircraft.logic.GameController;

/**
 * Forwards game state to the HUD. Every method does nothing until both setView and setController have
 * been called, and each one casts the view to GameScreen. Any other screen makes that cast
 * throw ClassCastException.
 */
public class HudPresenter {
    public static HudPresenter instance = new HudPresenter();
    protected GameScreen view;
    private GameController controller;

    public void setView(GameScreen view) {
        this.view = view;
    }

    public void setController(GameController controller) {
        this.controller = controller;
    }

    /**
     * Money is only added when view and controller are both set. A positive amount also bumps the label
     * and shows a popup, while zero or a negative amount just refreshes it.
     */
    public void addCoins(int amount) {
        if (this.view != null && this.controller != null) {
            this.controller.addMoney(amount);
            if (amount > 0.0F) {
                ((com.midenor.aircraft.c.menu.GameScreen) this.view).bumpCoinsLabel();
                ((com.midenor.aircraft.c.menu.GameScreen) this.view).showCoinPopup(amount);
            } else {
                ((com.midenor.aircraft.c.menu.GameScreen) this.view).updateCoinsLabel();
            }

        }
    }

    public void showIncome() {
        if (this.view != null && this.controller != null) {
            ((com.midenor.aircraft.c.menu.GameScreen) this.view).setIncomePerSecond(this.controller.getIncome());
        }
    }

    public void showLevel(boolean announce) {
        if (this.view != null && this.controller != null) {
            ((com.midenor.aircraft.c.menu.GameScreen) this.view).setLevel(this.controller.getLevel(), announce);
        }
    }

    public void showProgress() {
        if (this.view != null && this.controller != null) {
            ((com.midenor.aircraft.c.menu.GameScreen) this.view).setProgressTarget(this.controller.getProgress());
        }
    }

    public void showNewCar(String carName) {
        if (this.view != null && this.controller != null) {
            ((com.midenor.aircraft.c.menu.GameScreen) this.view).showNewCar(carName);
        }
    }

    public void showRoadCount() {
        if (this.view != null && this.controller != null) {
            ((com.midenor.aircraft.c.menu.GameScreen) this.view).setCounterText(this.controller.getQueueSize(), this.controller.getMaxQueue());
        }
    }
}
