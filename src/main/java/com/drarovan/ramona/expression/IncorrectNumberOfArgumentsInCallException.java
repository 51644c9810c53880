package com.drarovan.ramona.expression;

/**
 * Thrown when a function is called with another number of arguments than it takes.
 */
public class IncorrectNumberOfArgumentsInCallException extends ExpressionSemanticException {
    public IncorrectNumberOfArgumentsInCallException(final int expected, final int actual) {
        super("Expected " + expected + " arguments in call but got " + actual);
    }
}
