package com.drarovan.ramona.expression;

/**
 * Thrown when a name is defined nowhere the expression can see.
 */
public class UnknownIdentifierException extends ExpressionSemanticException {
    public UnknownIdentifierException(final String name) {
        super("Unknown identifier " + name);
    }
}
