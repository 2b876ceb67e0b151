/*
 * Base for overlay groups: subclasses supply init, show and hide, and use the global asset skin
 * along with a Table built from it. The active flag is read through isActive, and onEvent does
 * nothing unless a subclass overrides it.
 */
package com.game.app.ui.overlays;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.core.Assets;

public abstract class AbstractOverlay extends Group {
    public final Skin skin = Assets.instance.skin;
    protected final Table table = new Table(skin);
    protected boolean active;

    public abstract void init();
    
    public abstract void show();

    public abstract void hide();

    public void onEvent(Object... data) {
    }

    public boolean isActive() {
        return active;
    }
}
