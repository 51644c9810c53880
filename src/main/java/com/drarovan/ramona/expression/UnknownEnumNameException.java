package com.drarovan.ramona.expression;

/**
 * Thrown when an enumeration name names no enumeration.
 */
public class UnknownEnumNameException extends ExpressionSemanticException {
    public UnknownEnumNameException(final String name) {
        super("Unknown enum name " + name);
    }
}
