package com.drarovan.ramona.expression;

/**
 * Thrown when a class name names no type of the scope.
 */
public class UnknownClassNameException extends ExpressionSemanticException {
    public UnknownClassNameException(final String name) {
        super("Unknown class name " + name);
    }
}
