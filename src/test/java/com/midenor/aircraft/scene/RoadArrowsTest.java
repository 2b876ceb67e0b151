/*
 * Tests RoadArrows, which shows rows of empty and full arrow images and sizes a background actor
 * to match. `drawOrder` walks the group depth-first in child order, which is the draw order.
 * `arrows` keeps only images whose drawable is the named skin drawable. Setup builds the arrows
 * for level 1.
 */
package com.midenor.aircraft.scene;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.game.core.Assets;
import com.midenor.aircraft.TestGame;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RoadArrowsTest {
    private Skin skin;
    private RoadArrows arrows;
    private Actor background;

    @Before
    public void arrowsForLevelOne() {
        TestGame.start(null);
        skin = Assets.instance.skin;
        arrows = new RoadArrows();
        background = new Actor();
        arrows.init(skin, 0, background);
        arrows.setLevel(1);
    }

    /** The arrow images of the group and its sub-groups, in the order they are drawn. */
    private static List<Image> drawOrder(Group group) {
        // Depth-first in child order, so a later entry is drawn over an earlier one.
        List<Image> found = new ArrayList<>();
        for (Actor child : group.getChildren()) {
            if (child instanceof Group) {
                found.addAll(drawOrder((Group) child));
            } else if (child instanceof Image) {
                found.add((Image) child);
            }
        }
        return found;
    }

    private List<Image> arrows(String kind) {
        List<Image> found = drawOrder(arrows);
        // Compares by identity, so this depends on the skin returning the same drawable object for
        // each name.
        found.removeIf(arrow -> arrow.getDrawable() != skin.getDrawable(kind));
        return found;
    }

    @Test
    public void arrowsFillFromTheLowestRowAndEmptyFromTheLastFilled() {
        // Level 1 shows 2 rows, 22 units apart. The first fill lands on the lower row at y 171
        // (193 - 22) and the second at y 193. Unfill removes the last one filled, leaving only y
        // 171.
        assertEquals(2, arrows("road_arrow_empty").size());
        arrows.fill();
        assertEquals(193 - 22, arrows("road_arrow_full").get(0).getY(), 0.01f);
        arrows.fill();
        assertEquals(193, arrows("road_arrow_full").get(1).getY(), 0.01f);
        arrows.unfill();
        List<Image> full = arrows("road_arrow_full");
        assertEquals(1, full.size());
        assertEquals(193 - 22, full.get(0).getY(), 0.01f);
        arrows.fill();
        assertEquals(2, arrows("road_arrow_full").size());
    }

    @Test
    public void growingAddsARowBelowAndKeepsFullArrowsAtTheBottom() {
        arrows.fill();
        // Growing adds a row, making 3. The full arrow shifts down to y 149 (193 - 44), and the
        // background becomes 5 * 23 = 115 high.
        arrows.grow();
        assertEquals(3, arrows("road_arrow_empty").size());
        assertEquals(193 - 44, arrows("road_arrow_full").get(0).getY(), 0.01f);
        assertEquals(5 * 23, background.getHeight(), 0.01f);
        List<Image> drawn = drawOrder(arrows);
        Image full = arrows("road_arrow_full").get(0);
        for (Image empty : arrows("road_arrow_empty")) {
            // Where an empty arrow and the full one share a row, the empty one must come earlier
            // in the draw order, so the full arrow draws on top.
            assertFalse("an empty arrow draws over the full one at its row",
                    empty.getY() == full.getY() && drawn.indexOf(empty) > drawn.indexOf(full));
        }
        arrows.fill();
        assertEquals(193 - 22, arrows("road_arrow_full").get(1).getY(), 0.01f);
        arrows.unfill();
        arrows.unfill();
        assertTrue(arrows("road_arrow_full").isEmpty());
    }

    @Test
    public void thereAreNeverMoreThanTenRows() {
        RoadArrows many = new RoadArrows();
        many.init(skin, 0, background);
        // At level 15, growing still leaves 10 images in all, and the background is 12 * 23 = 276
        // high.
        many.setLevel(15);
        many.grow();
        assertEquals(10, drawOrder(many).size());
        assertEquals(12 * 23, background.getHeight(), 0.01f);
    }
}
