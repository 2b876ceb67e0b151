package com.midenor.aircraft.scene;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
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

    private List<Image> arrows(String kind) {
        List<Image> found = new ArrayList<>();
        for (Actor child : arrows.getChildren()) {
            if (child instanceof Image && ((Image) child).getDrawable() == skin.getDrawable(kind)) {
                found.add((Image) child);
            }
        }
        return found;
    }

    @Test
    public void arrowsFillFromTheLowestRowAndEmptyFromTheLastFilled() {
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
        arrows.grow();
        assertEquals(3, arrows("road_arrow_empty").size());
        assertEquals(193 - 44, arrows("road_arrow_full").get(0).getY(), 0.01f);
        assertEquals(5 * 23, background.getHeight(), 0.01f);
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
        many.setLevel(15);
        many.grow();
        int rows = 0;
        for (Actor child : many.getChildren()) {
            rows += child instanceof Image ? 1 : 0;
        }
        assertEquals(10, rows);
        assertEquals(12 * 23, background.getHeight(), 0.01f);
    }
}
