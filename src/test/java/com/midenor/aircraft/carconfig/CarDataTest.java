/*
 * Tests the static helpers of CarData: compact and comma number formats, and stepping to the next
 * model id. The backend is set up once by TestGame.init before any test runs.
 */
package com.midenor.aircraft.carconfig;

import static org.junit.Assert.*;

import com.midenor.aircraft.TestGame;

import org.junit.BeforeClass;
import org.junit.Test;

public class CarDataTest {

    @BeforeClass
    public static void backend() {
        TestGame.init();
    }

    @Test
    public void compactNumbersTakeASuffixPerThousand() {
        // Below 1000 there is no suffix. 1 234 567 is shown as 1.235M, so it is rounded to three
        // decimals. The leading spaces are part of the expected strings.
        assertEquals("  999", CarData.formatCompactNumber(999));
        assertEquals("    1K", CarData.formatCompactNumber(1000));
        assertEquals("1.235M", CarData.formatCompactNumber(1234567));
        assertEquals("  2.5B", CarData.formatCompactNumber(2.5e9));
    }

    @Test
    public void coinsAreGroupedByThousandsPastTheIntRange() {
        assertEquals("1,234,567", CarData.formatWithCommas(1234567));
        // 5 000 000 000 is past the int range, so this checks that grouping works on a long value.
        assertEquals("5,000,000,000", CarData.formatWithCommas(5_000_000_000L));
    }

    @Test
    public void theNextModelFollowsTheListAndStopsAtTheLast() {
        assertEquals("car_02", CarData.nextCarId("car_01"));
        // The last model, and an id that is not in the list, both come back unchanged.
        assertEquals("car_30", CarData.nextCarId("car_30"));
        assertEquals("plane", CarData.nextCarId("plane"));
    }
}
