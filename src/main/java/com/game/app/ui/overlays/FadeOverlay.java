/*
 * Overlay that fades in and out. It starts fully transparent and ignores touch. show jumps to half
 * alpha and fades to 1 over 0.25 seconds, while hide jumps to half and fades to 0.
 */
package com.game.app.ui.overlays;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public abstract class FadeOverlay extends AbstractOverlay {
    public FadeOverlay() {
        setTouchable(Touchable.disabled);
        setColor(getColor().r, getColor().g, getColor().b, 0);
    }

    @Override
    public void show() {
        addAction(Actions.sequence(Actions.alpha(0.5f), Actions.alpha(1, 0.25f)));
        setTouchable(Touchable.enabled);
    }

    @Override
    public void hide() {
        addAction(Actions.sequence(Actions.alpha(0.5f), Actions.alpha(0, 0.25f)));
        // Touch is turned off at once, before the fade-out has finished.
        setTouchable(Touchable.disabled);
    }
}
