/*
 * Parses an arithmetic expression by recursive descent into a tree and evaluates the tree. parse
 * builds a Parser over the text. sum, product, signed and primary each handle one precedence level
 * and call the next tighter one, consuming characters by advancing pos. Each node is a number leaf
 * or an operator with one or two children, and eval walks the tree recursively. The parse must
 * consume the whole text, apart from trailing spaces, or it throws ExpressionParseException.
 */
package com.calvivik.m.data.middle.util.graphbuilder.math;

import java.util.Map;

/**
 * Parsed arithmetic expression: numbers (also in 1.0E7 form, as Java prints large doubles), + - * /
 * and ^, parentheses and a leading minus or plus. ^ binds tightest and groups to the right, so
 * -2^2 is -4 and 2^3^2 is 512; * and / come next, then + and -, each left to right. Spaces are
 * ignored.
 */
public class ExpressionTree {

    /**
     * Operator nodes leave number at 0, and it is not read. A '~' node has only a left child; the
     * other operators have two.
     */
    private final char operator; // 0 for a number, '~' for a leading minus
    private final double number;
    private final ExpressionTree left, right;

    private ExpressionTree(char operator, double number, ExpressionTree left, ExpressionTree right) {
        this.operator = operator;
        this.number = number;
        this.left = left;
        this.right = right;
    }

    public static ExpressionTree parse(String text) {
        if (text == null) {
            throw new ExpressionParseException("no expression", 0);
        }
        Parser parser = new Parser(text);
        ExpressionTree tree = parser.sum();
        parser.skipSpaces();
        // Text that no rule consumed is an error. In "2 3", sum stops after 2, so this reports
        // unexpected '3' at 2.
        if (parser.pos < text.length()) {
            throw new ExpressionParseException("unexpected '" + text.charAt(parser.pos) + "'", parser.pos);
        }
        return tree;
    }

    /**
     * The expressions hold no variables or functions, so both maps go unread; callers pass null.
     */
    public double eval(Map<String, Double> varMap, Map<String, ?> funcMap) {
        // Division by zero follows double arithmetic: 1/0 gives Infinity and 0/0 gives NaN, with
        // no exception.
        switch (operator) {
            case 0:
                return number;
            case '~':
                return -left.eval(varMap, funcMap);
            case '+':
                return left.eval(varMap, funcMap) + right.eval(varMap, funcMap);
            case '-':
                return left.eval(varMap, funcMap) - right.eval(varMap, funcMap);
            case '*':
                return left.eval(varMap, funcMap) * right.eval(varMap, funcMap);
            case '/':
                return left.eval(varMap, funcMap) / right.eval(varMap, funcMap);
            // Only '^' reaches here, because the parser builds no other operator.
            default:
                return Math.pow(left.eval(varMap, funcMap), right.eval(varMap, funcMap));
        }
    }

    private static class Parser {
        private final String text;
        private int pos;

        Parser(String text) {
            this.text = text;
        }

        void skipSpaces() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        /** The next non-space character is c: consume it. */
        boolean take(char c) {
            // Spaces are skipped before every token, which is how spaces between tokens are
            // ignored.
            skipSpaces();
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        ExpressionTree sum() {
            ExpressionTree tree = product();
            // Each new node takes the tree so far as its left child, which makes + and - group to
            // the left: 5-2-1 becomes (5-2)-1 = 2.
            while (true) {
                if (take('+')) {
                    tree = new ExpressionTree('+', 0, tree, product());
                } else if (take('-')) {
                    tree = new ExpressionTree('-', 0, tree, product());
                } else {
                    return tree;
                }
            }
        }

        ExpressionTree product() {
            ExpressionTree tree = signed();
            while (true) {
                if (take('*')) {
                    tree = new ExpressionTree('*', 0, tree, signed());
                } else if (take('/')) {
                    tree = new ExpressionTree('/', 0, tree, signed());
                } else {
                    return tree;
                }
            }
        }

        /**
         * A sign recurses into signed, so --3 is 3. The exponent after ^ is also parsed by signed,
         * which allows 2^-1 = 0.5.
         */
        ExpressionTree signed() {
            if (take('-')) {
                return new ExpressionTree('~', 0, signed(), null);
            }
            if (take('+')) {
                return signed();
            }
            ExpressionTree base = primary();
            if (take('^')) {
                return new ExpressionTree('^', 0, base, signed());
            }
            return base;
        }

        ExpressionTree primary() {
            // A parenthesised part restarts at sum, the loosest level, so (1+2)*3 is 9.
            if (take('(')) {
                ExpressionTree tree = sum();
                if (!take(')')) {
                    throw new ExpressionParseException("missing ')'", pos);
                }
                return tree;
            }
            skipSpaces();
            int start = pos;
            // Takes a run of digits and dots. Double.parseDouble below rejects a run such as
            // "1.2.3".
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            // E or e counts as an exponent only after at least one digit and when a digit follows,
            // after an optional sign. So 1.0E7 reads as 10000000. In "2E" the E stays unconsumed,
            // and parse reports unexpected 'E' at 1.
            if (pos > start && pos < text.length() && (text.charAt(pos) == 'E' || text.charAt(pos) == 'e')) {
                int exponent = pos + 1;
                if (exponent < text.length() && (text.charAt(exponent) == '-' || text.charAt(exponent) == '+')) {
                    exponent++;
                }
                if (exponent < text.length() && Character.isDigit(text.charAt(exponent))) {
                    pos = exponent;
                    while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                        pos++;
                    }
                }
            }
            // No number characters were found here. For "*3" this reports unexpected '*' at 0. For
            // "3*" the text runs out, which reports expression ends too early at 2.
            if (pos == start) {
                throw new ExpressionParseException(pos < text.length() ? "unexpected '" + text.charAt(pos) + "'" : "expression ends too early", pos);
            }
            try {
                return new ExpressionTree((char) 0, Double.parseDouble(text.substring(start, pos)), null, null);
            } catch (NumberFormatException e) {
                // Reached for a run of digits and dots that is not a number, such as "." or
                // "1.2.3". The position reported is where the run began.
                throw new ExpressionParseException("bad number '" + text.substring(start, pos) + "'", start);
            }
        }
    }
}
