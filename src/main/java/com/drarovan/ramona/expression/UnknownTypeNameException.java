package com.drarovan.ramona.expression;

/**
 * Thrown when a type name names no type.
 */
public class UnknownTypeNameException extends ExpressionSemanticException {
    public UnknownTypeNameException(final String name) {
        super("Unknown type name " + name);
    }
}
