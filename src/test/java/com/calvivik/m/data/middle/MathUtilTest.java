/*
 * Checks MathUtil.formatMoney, which rounds a double to a number of places by a named rule and
 * returns text, and MathUtil.descartes, which joins every combination of option indexes into keys.
 */
package com.calvivik.m.data.middle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The product's rounding rules (RateMethod) and the option combinations the rate row is laid out by. */
public class MathUtilTest {

    @Test
    public void roundingRules() {
        // The double 2.345 is stored slightly below 2.345, so the expected 2.35 shows that
        // rounding is done on the decimal value and not on the raw binary one.
        assertEquals("2.35", MathUtil.formatMoney(2.345, "ROUND_HALF_UP", 2));
        assertEquals("2.34", MathUtil.formatMoney(2.349, "ROUND_DOWN", 2));
        assertEquals("2.35", MathUtil.formatMoney(2.341, "ROUND_UP", 2));
        assertEquals("2.34", MathUtil.formatMoney(2.345, "ROUND_HALF_DOWN", 2));
        // HALF_EVEN sends a tie to the even digit: 2.345 goes down to 2.34, and 2.355 goes up to
        // 2.36.
        assertEquals("2.34", MathUtil.formatMoney(2.345, "ROUND_HALF_EVEN", 2));
        assertEquals("2.36", MathUtil.formatMoney(2.355, "ROUND_HALF_EVEN", 2));
        // Trailing zeros are dropped, so 1200.00 prints as 1200.
        assertEquals("1200", MathUtil.formatMoney(1200.0, "ROUND_HALF_UP", 2));
        // To one place first, then to a whole number.
        assertEquals("3", MathUtil.formatMoney(2.46, "TF_TO1_TO0", 0));
        // 2.44 becomes 2.4 and then 2. By contrast 2.46 becomes 2.5 and then 3, so the half left
        // by the first step is rounded up.
        assertEquals("2", MathUtil.formatMoney(2.44, "TF_TO1_TO0", 0));
        // A rule name it does not know yields an empty string, not an exception.
        assertEquals("", MathUtil.formatMoney(2.5, "ROUND_SOMEHOW", 0));
    }

    @Test
    public void combinationsVaryTheLastOptionFastest() {
        // Each key joins one value from each array with an underscore, and the first array's value
        // changes slowest.
        assertArrayEquals(new String[]{"0_0", "0_1", "0_2", "1_0", "1_1", "1_2"},
                MathUtil.descartes(new int[]{0, 1}, new int[]{0, 1, 2}));
    }
}
