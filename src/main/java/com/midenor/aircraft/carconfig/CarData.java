/*
 * Holds shared static car settings, filled once when the class loads: screen-derived scale and
 * spacing values, the ordered id list, and per-id maps for stats, colors, sizes and traits. Two
 * helpers step through the id order, and two turn numbers into display strings.
 */
package com.midenor.aircraft.carconfig;

import com.game.core.Metrics;
import com.midenor.aircraft.model.path.Vec3;
import com.midenor.aircraft.model.car.Racer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Map;

public class CarData {
    /**
     * Screen height over an 800-unit reference, so a 1600-pixel screen gives 2.0; it is read once
     * at class load.
     */
    public static final float scale = Metrics.screenHeight / 800f;
    public static final float margin = 15f * Metrics.baseScale;
    public static final float padding = 20f * Metrics.baseScale;
    public static final Map<String, Racer> carInfos = new CarInfoMap();
    public static final String[] carIds = new String[]{"car_01", "car_02", "car_03", "car_04", "car_05", "car_06", "car_07", "car_08", "car_09", "car_10", "car_11", "car_12", "car_13", "car_14", "car_15", "car_16", "car_17", "car_18", "car_19", "car_20", "car_21", "car_22", "car_23", "car_24", "car_25", "car_26", "car_27", "car_28", "car_29", "car_30"};
    public static final Vec3 defaultOffset = new Vec3(-168.5f, 153f, 180f);
    public static final Map<String, Color> carColors = new CarColorMap();
    public static final Map<String, Vector2> carSizes = new CarSizeMap();
    public static final Map<String, CountWeight> carTraits = new CarTraitMap();

    // Returns the id after carId, or carId itself when it is the last or unknown.
    public static String nextCarId(String carId) {
        for (int i = 0; i < carIds.length; i++) {
            if (carIds[i].equals(carId) && i < carIds.length - 1) {
                carId = carIds[i + 1];
                break;
            }
        }
        return carId;
    }

    // Shortens the value with a K/M/B/... suffix per factor of 1000.
    public static String formatCompactNumber(double d) {
        String[] s = new String[]{"", "K", "M", "B", "T", "P", "E"};
        int idx = 0;
        // Negative input skips the loop and gets no suffix; at 1000^7 or more, idx passes E and
        // the suffix lookup throws ArrayIndexOutOfBoundsException.
        while ((d / 1000.0) >= 1) {
            d /= 1000.0d;
            idx++;
        }
        DecimalFormat df = new DecimalFormat();

        // Example: 2500000 gives d 2.5 and idx 2, so the result is "  2.5M"; %5.5s pads to five
        // characters and cuts longer text, so 999.999 shows as 999.9.
        return String.format("%5.5s%s", df.format(d), s[idx]);
    }

    public static String formatWithCommas(long d) {
        return String.format(Locale.US, "%,d", d);
    }
}
