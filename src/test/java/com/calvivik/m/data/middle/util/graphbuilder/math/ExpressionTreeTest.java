/*
 * Parses arithmetic text with ExpressionTree.parse and evaluates the tree. It checks precedence,
 * grouping and unary minus, and that malformed text throws ExpressionParseException at parse time,
 * before any eval.
 */
package com.calvivik.m.data.middle.util.graphbuilder.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The arithmetic that product texts and engine arguments are evaluated with. */
public class ExpressionTreeTest {

    private static double eval(String text) {
        // Passes null for both eval arguments. The expressions here hold only numbers and
        // operators.
        return ExpressionTree.parse(text).eval(null, null);
    }

    @Test
    public void precedenceAndGrouping() {
        assertEquals(7, eval("1+2*3"), 0);
        assertEquals(9, eval("(1+2)*3"), 0);
        assertEquals(3, eval("10-4-3"), 0);
        assertEquals(1, eval("12/4/3"), 0);
        // ^ groups from the right: 3^2 = 9 first, then 2^9 = 512. Minus and division group from
        // the left, so 10-4-3 = 3 and 12/4/3 = 1.
        assertEquals(512, eval("2^3^2"), 0);
        // Unary minus binds more loosely than ^, so this is -(2^2) = -4. It is still allowed right
        // after ^, as in 2^-1.
        assertEquals(-4, eval("-2^2"), 0);
        assertEquals(0.5, eval("2^-1"), 0);
        assertEquals(3, eval("--3"), 0);
        assertEquals(1250, eval(" 1.0E5 * 12.5 / 1000 "), 0);
    }

    @Test
    public void textThatIsNotArithmeticIsRefused() {
        // Each of these must be refused by parse itself: empty text, a trailing operator,
        // unbalanced brackets, a list literal, a double dot and a bare word.
        String[] bad = {"", "1+", "(1+2", "1+2)", "[1.0,2.0]", "1..2", "null"};
        for (String text : bad) {
            try {
                ExpressionTree.parse(text);
                fail(text);
            } catch (ExpressionParseException expected) {
            }
        }
    }
}
