package com.drarovan.ramona.expression;

/**
 * Thrown when an enumeration has no value of the given name.
 */
public class UnknownEnumValueNameException extends ExpressionSemanticException {
    public UnknownEnumValueNameException(final String enumName, final String name) {
        super("Unknown value " + name + " of enum " + enumName);
    }
}
