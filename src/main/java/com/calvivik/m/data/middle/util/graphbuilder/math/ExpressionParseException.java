package com.calvivik.m.data.middle.util.graphbuilder.math;

/**
 * Thrown by ExpressionTree.parse for text that is not an arithmetic expression. index is the
 * position in the text where parsing stopped.
 */
public class ExpressionParseException extends RuntimeException {

    private final int index;

    public ExpressionParseException(String description, int index) {
        super(description + " at " + index);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
