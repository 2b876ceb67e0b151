/*
 * A button that shows its text through a ShaderLabel, recolours that text from its TextButtonStyle
 * according to the button state, and can scale while pressed. Construction applies the style,
 * builds the label from the style's font and colour, and sizes the button to its preferred size
 * with a centred origin. draw chooses the font colour before each draw, and setStyle copies a new
 * style's font and colour into the label.
 */
package com.game.app.ui.buttons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.game.core.Metrics;
import com.game.app.ui.labels.ShaderLabel;

public class TextLabelButton extends Button {
    private final ShaderLabel label;
    private TextButton.TextButtonStyle style;
    private String text;
    private float scale = 1;
    private boolean scaleEnabled = false;

    public TextLabelButton(String text, Skin skin, String styleName) {
        this(text, skin.get(styleName, TextButton.TextButtonStyle.class));
        setSkin(skin);
    }

    protected TextLabelButton(String text, TextButton.TextButtonStyle style) {
        // At this point label is still null, so setStyle skips its label update. The label is
        // created just below with the same font and colour.
        setStyle(style);
        this.style = style;
        this.text = text;
        label = new ShaderLabel(text, new Label.LabelStyle(style.font, style.fontColor));
        label.setAlignment(Align.center);
        add(label).expand().fill();
        
        // Fixes the size once from the preferred size so the centred origin below has real
        // dimensions.
        setSize(getPrefWidth(), getPrefHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

	public TextLabelButton(String text, float fontScale, int align, Skin skin, String styleName) {
		this(text, skin, styleName);
		// The font scale is multiplied by Metrics.baseScale, so a fontScale of 0.5 gives half the
		// base-scaled size.
		label.setAlignment(align);
		label.setFontScale(Metrics.baseScale * fontScale);
	}

    /**
     * Pads the label's cell on one side only, leaving the other sides as they were.
     */
    public void setPadding(float pad, Side s) {
        switch (s) {
            case TOP:
                getCell(label).padTop(pad);
                break;
            case RIGHT:
                getCell(label).padRight(pad);
                break;
            case BOTTOM:
                getCell(label).padBottom(pad);
                break;
            case LEFT:
                getCell(label).padLeft(pad);
                break;
        }
    }

    @Override
    public void setStyle(ButtonStyle style) {
        // Accepts only a TextButtonStyle, because draw reads its text-specific colour fields.
        if (style == null) throw new NullPointerException("style cannot be null");
        if (!(style instanceof TextButton.TextButtonStyle))
            throw new IllegalArgumentException("style must be a TextButtonStyle.");
        super.setStyle(style);
        this.style = (TextButton.TextButtonStyle) style;
        // The label's existing style object is edited and re-applied so the label picks up the new
        // font and colour.
        if (label != null) {
            TextButton.TextButtonStyle textButtonStyle = (TextButton.TextButtonStyle) style;
            Label.LabelStyle labelStyle = label.getStyle();
            labelStyle.font = textButtonStyle.font;
            labelStyle.fontColor = textButtonStyle.fontColor;
            label.setStyle(labelStyle);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color fontColor;
        // Priority order is disabled, pressed, checked, over, then the default colour, and each
        // case falls through when its colour is null. For example, a checked button under the
        // pointer uses checkedOverFontColor if set, otherwise checkedFontColor.
        if (isDisabled() && style.disabledFontColor != null)
            fontColor = style.disabledFontColor;
        else if (isPressed() && style.downFontColor != null)
            fontColor = style.downFontColor;
        else if (isChecked() && style.checkedFontColor != null)
            fontColor = (isOver() && style.checkedOverFontColor != null) ? style.checkedOverFontColor : style.checkedFontColor;
        else if (isOver() && style.overFontColor != null)
            fontColor = style.overFontColor;
        else
            fontColor = style.fontColor;
        // Written straight into the label's style. A null result leaves the previous colour in
        // place.
        if (fontColor != null) label.getStyle().fontColor = fontColor;

        if (scaleEnabled) {
            if (isPressed())
                addAction(Actions.scaleTo(scale, scale, 0.1f));
            else
                addAction(Actions.scaleTo(1, 1, 0.1f));
        }
        super.draw(batch, parentAlpha);
    }

    public Label getLabel() {
        return label;
    }

    /**
     * Enables transform so the scale actions in draw take effect; scaling stays on once set.
     */
    public void setPressScale(float scale) {
        setTransform(true);
        this.scale = scale;
        scaleEnabled = true;
    }

    public enum Side {
        TOP, RIGHT, BOTTOM, LEFT
    }
    
    /**
     * Changes only the label text; the button size is not recomputed here.
     */
    public void setText(String text) {
    	label.setText(text);
    }
}
