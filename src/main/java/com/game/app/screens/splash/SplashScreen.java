/*
 * Shows a loading screen with a two-line title and three rotated car images, then moves to the
 * game screen once asset loading is finished. Each tick eases a displayed progress value toward
 * the asset manager's real progress and calls update() to advance loading. The switch happens only
 * when update() reports completion and the eased value is within 0.001 of the real progress. The
 * menu controller is disabled on each tick.
 */
package com.game.app.screens.splash;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.engine.platform.MenuController;
import com.game.core.Assets;
import com.game.core.Metrics;
import com.game.app.screens.GameScreen;
import com.game.app.screens.ScreenManager;
import com.game.app.ui.labels.ShaderLabel;

public class SplashScreen extends GameScreen {
    /**
     * Eased copy of the loading progress, in the same 0 to 1 range that getProgress() returns.
     */
    private float fadeProgress;

    @Override
    protected void resetFade() {
        // Sets the eased progress back to zero, so the catch-up check in tick starts over from the
        // beginning.
        fadeProgress = 0;
    }

    @Override
    protected void tick(float delta) {
        // Moves the value 10% of the remaining gap each tick. For example, starting from 0 with
        // real progress 1.0 it goes to 0.1, then 0.19, then 0.271. It approaches the target but
        // never lands on it exactly, which is why the switch below allows a 0.001 tolerance.
        fadeProgress = MathUtils.lerp(fadeProgress, Assets.instance.assetManager.getProgress(), 0.1f);

        // Switch to the game once loading is done and the progress has caught up
        if (Assets.instance.assetManager.update() && fadeProgress >= Assets.instance.assetManager.getProgress() - 0.001f) {
            // Reached only when update() returned true. Because update() is evaluated first in the
            // condition, loading advances on every tick, whether or not the eased value has caught
            // up.
            ScreenManager.getInstance().setScreen(ScreenManager.ScreenType.GAME);
        }

        // Skips the call when no MenuController exists. Otherwise the controller is disabled again
        // on each tick.
        if (MenuController.instance != null) {
            MenuController.instance.setEnabled(false);
        }
    }

    @Override
    public void buildLayout() {
        Table table = new Table();
        table.pad(0);
        table.setFillParent(true);
        // The table fills the screen, so the two expand() cells split its height. title1 sits at
        // the bottom of the upper cell and title2 at the top of the lower one, which brings the
        // two lines together around the vertical middle.
        table.setSize(Metrics.screenWidth, Metrics.screenHeight);
        setBackgroundColor(new Color(0x24a8d6ff));
        ShaderLabel title1 = new ShaderLabel("Pixel Harbor", skin, "VerdanaBoldItalic100", "SPLASH_SCREEN_COLOR");
        title1.setAlignment(Align.center);
        title1.setSize(Metrics.screenWidth * 1, title1.getHeight());
        title1.setFontScale(Metrics.baseScale * 0.65f);
        table.add(title1).expand().bottom();
        title1.setColor(Color.WHITE);
        table.row();
        ShaderLabel title2 = new ShaderLabel("Studio", skin, "VerdanaBoldItalic100", "SPLASH_SCREEN_COLOR");
        title2.setAlignment(Align.center);
        title2.setSize(Metrics.screenWidth * 1, title1.getHeight());
        title2.setFontScale(Metrics.baseScale * 0.65f);
        table.add(title2).expand().top();
        title2.setColor(Color.WHITE);
        addActor(table);

        // Machines adds
        Image carItem1 = new Image(skin, "car_01_small");
        TextureRegion carRegion1 = Metrics.toTextureRegion(carItem1.getDrawable());
        // Image size comes from the texture region's pixel size times Metrics.fontScale, while
        // positions are scaled by Metrics.baseScale.
        carItem1.setSize(carRegion1.getRegionWidth() * Metrics.fontScale, carRegion1.getRegionHeight() * Metrics.fontScale);
        carItem1.setPosition(126 * Metrics.baseScale, 584 * Metrics.baseScale);
        // The origin is put at the image centre so setRotation turns the car about its middle. The
        // origin is relative to the actor, so calling it before or after setPosition gives the
        // same result.
        carItem1.setOrigin(carItem1.getWidth() / 2, carItem1.getHeight() / 2);
        carItem1.setRotation(40);
        addActor(carItem1);

        Image carItem2 = new Image(skin, "car_04_small");
        TextureRegion carRegion2 = Metrics.toTextureRegion(carItem2.getDrawable());
        carItem2.setSize(carRegion2.getRegionWidth() * Metrics.fontScale, carRegion2.getRegionHeight() * Metrics.fontScale);
        carItem2.setOrigin(carItem2.getWidth() / 2, carItem2.getHeight() / 2);
        carItem2.setPosition(318 * Metrics.baseScale, 220 * Metrics.baseScale);
        carItem2.setRotation(148);
        addActor(carItem2);

        Image carItem3 = new Image(skin, "car_03_small");
        TextureRegion carRegion3 = Metrics.toTextureRegion(carItem3.getDrawable());
        carItem3.setSize(carRegion3.getRegionWidth() * Metrics.fontScale, carRegion3.getRegionHeight() * Metrics.fontScale);
        carItem3.setPosition(56 * Metrics.baseScale, 255 * Metrics.baseScale);
        carItem3.setOrigin(carItem3.getWidth() / 2, carItem3.getHeight() / 2);
        carItem3.setRotation(117);
        addActor(carItem3);
    }
}
