package com.drarovan.ramona.expression;

/**
 * Thrown when a name marked with $ stands anywhere but after a member access.
 */
public class DollarShouldOnlyBeUsedToAccessPropertiesException extends ExpressionSemanticException {
    public DollarShouldOnlyBeUsedToAccessPropertiesException(final String name) {
        super("$" + name + ": $ should only be used to access properties");
    }
}
