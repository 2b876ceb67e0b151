package com.midenor.aircraft.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.game.core.Metrics;

import java.util.HashMap;

/** Arrows to display progress in "Road" match and move slots.
 *
 */
public class RoadArrows extends Group {
    private Skin skin;
    private Actor background; // Background panel.
    private Group arrowGroup;
    private HashMap<Integer, Image> fullArrows = new HashMap<Integer, Image>();
    /**
     * Row index of the next arrow to fill. Rows fill from topRow, the lowest on screen, upward.
     */
    private int fillIndex; // Used to determine filled and empty arrows
    private int topRow; // Index of the last laid out row, beginning with zero
    private int maxRows = 10; // Total number of rows that can be laid out

    /** Sets the skin, background panel and vertical position. */
    public void init(Skin rmSkin, float yPos, Actor backg) {
        skin = rmSkin;
        background = backg;
        setPosition(0, yPos);
        setSize(0, 0);
        arrowGroup = new Group();
        addActor(arrowGroup);
    }

    /** Lays out one empty arrow per row up to the level, capped at the maximum row count. */
    public void setLevel(int level) {
        // Rows run 0..topRow. Level 4 gives 5 arrows; level 15 is capped to topRow 9, giving 10
        // arrows.
        if (level < maxRows) {
            topRow = level;
        } else {
            topRow = maxRows - 1;
        }
        arrowGroup.clear();
        for (int row = 0; row < topRow + 1; row++) {
            addEmptyArrow(row);
        }
        layoutBackground(topRow);
    }

    /** Positions and sizes the background to fit the rows. */
    private void layoutBackground(int topRow) {
        // The background moves down 22 units per extra row, matching the arrow spacing. Its height
        // is (topRow + 3)*23, so topRow 4 gives 161*baseScale.
        background.setPosition(Metrics.centerX - 197*Metrics.baseScale,
                Metrics.centerY + 75*Metrics.baseScale - topRow*22*Metrics.baseScale);
        background.setSize(57*Metrics.baseScale, (topRow + 3)*23*Metrics.baseScale);
    }

    /** Display the next full arrow */
    public void fill() {
        // fillIndex equals the row at this call, so the arrow is keyed by its own row.
        addFullArrow(fillIndex);
        fillIndex--;
    }

    /** Removes the most recently filled arrow. */
    public void unfill() {
        // Call only after a matching fill; the last filled arrow sits at fillIndex + 1.
        removeActor(fullArrows.get(fillIndex + 1));
        fullArrows.remove(fillIndex + 1);
        fillIndex++;
    }

    /** Adds a row and shifts the full arrows down by one row. */
    public void grow() {
        // Does nothing once maxRows rows exist.
        if (maxRows > topRow + 1) {
            topRow++;
            addEmptyArrow(topRow);
            HashMap<Integer, Image> shiftedArrows = new HashMap<Integer, Image>();
            for (Integer index : fullArrows.keySet()) {
                Image arrow = fullArrows.get(index);
                arrow.setPosition(arrow.getX(), arrow.getY() - 22*Metrics.baseScale);
                shiftedArrows.put(index + 1, arrow);
                // addEmptyArrow reset fillIndex to the new topRow; one decrement per full arrow
                // keeps them packed at the bottom. Example: topRow 4 with rows 4 and 3 full
                // (fillIndex 2) becomes topRow 5 with rows 5 and 4 full (fillIndex 3).
                fillIndex--;
            }
            fullArrows = shiftedArrows;
            layoutBackground(topRow);
        }
    }

    private void addEmptyArrow(int row) {
        Image arrow = new Image(skin, "road_arrow_empty");
        arrow.setSize(35*Metrics.baseScale, 24*Metrics.baseScale);
        // Arrows are centred at x 25.5; row 0 sits at y 193, and each later row is 22 lower.
        arrow.setPosition(25.5f*Metrics.baseScale - arrow.getWidth()/2,
                193*Metrics.baseScale - row*22*Metrics.baseScale);
        arrowGroup.addActor(arrow);
        fillIndex = row;
    }

    private void addFullArrow(int row) {
        Image arrow = new Image(skin, "road_arrow_full");
        arrow.setSize(35* Metrics.baseScale, 24*Metrics.baseScale);
        arrow.setPosition(25.5f*Metrics.baseScale - arrow.getWidth()/2,
                193*Metrics.baseScale - row*22*Metrics.baseScale);
        addActor(arrow);
        fullArrows.put(fillIndex, arrow);
    }
}
