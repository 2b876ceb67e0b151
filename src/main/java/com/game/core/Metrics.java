/*
 * Holds screen-derived layout values as static fields. The final fields are read from Gdx.graphics
 * when the class first loads, and Assets.load later overwrites scale, fontScale and ratioScale.
 */
package com.game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Metrics {

    /**
     * Read once when the class loads, so libGDX graphics must exist by then, and a later resize
     * does not change these.
     */
    public static final float screenWidth = Gdx.graphics.getWidth();
    public static final float screenHeight = Gdx.graphics.getHeight();

    /**
     * Placeholder width/480 until Assets.load replaces it with a ratio-adjusted value.
     */
    public static float scale = Gdx.graphics.getWidth() / 480f;
    public static final float baseScale = Gdx.graphics.getHeight() / 800f;

    public static float fontScale = Gdx.graphics.getHeight() / 800f;
    public static float ratioScale = 1.0f;

    public static float centerX = screenWidth / 2;
    public static float centerY = screenHeight / 2;

    /**
     * Throws ClassCastException for any drawable that is not a TextureRegionDrawable.
     */
    public static TextureRegion toTextureRegion(Drawable drawable) {
        return ((TextureRegionDrawable) drawable).getRegion();
    }

}
