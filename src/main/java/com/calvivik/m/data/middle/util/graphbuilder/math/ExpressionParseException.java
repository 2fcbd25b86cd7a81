package com.calvivik.m.data.middle.util.graphbuilder.math;

/**
 * Thrown by ExpressionTree.parse for text that is not an arithmetic expression; the message ends
 * with the position in the text where parsing stopped.
 */
public class ExpressionParseException extends RuntimeException {

    public ExpressionParseException(String description, int index) {
        super(description + " at " + index);
    }
}
