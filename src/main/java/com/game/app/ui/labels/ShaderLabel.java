/*
 * A Label that draws itself with a font shader program loaded from the shaders folder. Each draw
 * puts the shader on the batch, draws the text, and then resets the batch to its default shader so
 * later drawing is unaffected. If loading returned null, the label draws with whatever shader the
 * batch already has.
 */
package com.game.app.ui.labels;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.game.core.ShaderLoader;

public class ShaderLabel extends Label {
    private final ShaderProgram shader;

    public ShaderLabel(CharSequence text, Skin skin, String fontName, String colorName) {
        this(text, new Label.LabelStyle(skin.getFont(fontName), skin.getColor(colorName)));
    }

    public ShaderLabel(CharSequence text, LabelStyle style) {
        super(text, style);
        shader = ShaderLoader.loadShader("shaders/font.vert", "shaders/font.frag", true);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (shader != null) batch.setShader(shader);
        super.draw(batch, parentAlpha);
        if (shader != null) batch.setShader(null);
    }
}
