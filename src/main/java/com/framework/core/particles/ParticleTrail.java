/*
 * Keeps a history of sampled positions for count parallel trails and draws it as fading squares.
 * Each follow call puts a new sample at the front and drops the oldest once there are more than
 * LENGTH. A sample's index therefore serves as its age. The trail changes only when follow is
 * called; draw never alters the points.
 */
package com.framework.core.particles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.core.Metrics;

/**
 * Smoke behind a plane: count parallel trails, spacing base units apart across the heading, each
 * the last points it followed, thinning and fading towards the tail.
 */
public class ParticleTrail extends Actor {
    private static final int LENGTH = 60;
    private static final float SIZE = 8f;

    private final TextureRegion region;
    private final int count;
    private final float spacing;
    private final Array<float[]> points = new Array<>();

    public ParticleTrail(TextureRegion region, int count, float spacing) {
        this.region = region;
        this.count = count;
        this.spacing = spacing;
    }

    public void follow(float x, float y, float heading) {
        // Holds the count points as interleaved x and y values.
        float[] point = new float[count * 2];
        for (int i = 0; i < count; i++) {
            // offsets across the heading, centred on the followed point
            float offset = (i - (count - 1) / 2f) * spacing * Metrics.baseScale;
            // With count 3 the offset multipliers are -1, 0 and 1 times spacing times baseScale.
            // With count 2 they are -0.5 and 0.5. The offset is applied along the cosine and sine
            // of heading.
            point[i * 2] = x + MathUtils.cosDeg(heading) * offset;
            point[i * 2 + 1] = y + MathUtils.sinDeg(heading) * offset;
        }
        // Newest first, so index n in draw is the sample taken n follow calls ago.
        points.insert(0, point);
        // pop removes the last sample, which is the oldest, keeping at most LENGTH samples.
        if (points.size > LENGTH) {
            points.pop();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (int n = 0; n < points.size; n++) {
            // Sample 0 gets 1 and sample 30 gets 0.5. Index never passes 59, so left never reaches
            // 0.
            float left = 1f - (float) n / LENGTH;
            float size = SIZE * Metrics.baseScale * left;
            // Trail points are drawn white with at most 0.6 alpha, scaled further by age and
            // parentAlpha.
            batch.setColor(1f, 1f, 1f, 0.6f * left * parentAlpha);
            float[] point = points.get(n);
            for (int i = 0; i < count; i++) {
                batch.draw(region, point[i * 2] - size / 2, point[i * 2 + 1] - size / 2, size, size);
            }
        }
        // Restores the batch colour so that later actors are unaffected.
        batch.setColor(Color.WHITE);
    }
}
