/*
 * Base screen built on a scene2d Stage. buildLayout runs only on the first show. Every show then
 * calls resetFade and onShow. Each render clears to the background colour, runs update, then acts
 * and draws the stage. update calls tick once per frame and fixedUpdate zero or more times in
 * fixed steps. pause calls save. Every hook is empty by default.
 */
package com.game.app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.game.core.Assets;

/**
 * Base of every screen: a stage that builds its layout on the first show, then each frame clears
 * to the background colour, updates, acts and draws. Game logic runs in fixed steps of 1/60 s.
 */
public abstract class GameScreen extends Stage implements Screen {
    private static final float STEP = 1f / 60f;

    protected final Skin skin = Assets.instance.skin;
    private final Color backgroundColor = new Color(Color.BLACK);
    /**
     * Keeps buildLayout from running again when the screen is shown a second time.
     */
    private boolean built;
    private float accumulator;

    public abstract void buildLayout();

    @Override
    public void show() {
        if (!built) {
            buildLayout();
            built = true;
        }
        resetFade();
        onShow();
    }

    public void onShow() {
    }

    protected void resetFade() {
    }

    protected void tick(float delta) {
    }

    protected void fixedUpdate(float step) {
    }

    public void update(float delta) {
        tick(delta);
        accumulator += delta;
        // The remainder carries over to the next frame. For a delta of 0.04, two steps of about
        // 0.0167 run and about 0.0067 is kept. A long frame runs many steps in a row.
        while (accumulator >= STEP) {
            fixedUpdate(STEP);
            accumulator -= STEP;
        }
    }

    public void setBackgroundColor(Color color) {
        backgroundColor.set(color);
    }

    public void save() {
    }

    @Override
    public void render(float delta) {
        // The clear happens before update and draw, so the whole frame is painted over the
        // background colour.
        Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        update(delta);
        act(delta);
        draw();
    }

    @Override
    public void resize(int width, int height) {
        // The true argument re-centres the camera on the new viewport.
        getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
        save();
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }
}
