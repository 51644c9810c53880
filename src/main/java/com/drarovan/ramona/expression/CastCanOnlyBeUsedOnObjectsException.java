package com.drarovan.ramona.expression;

import unnamed.ValueType;

/**
 * Thrown when a cast is applied to a value that is not an object, such as a number or a text.
 */
public class CastCanOnlyBeUsedOnObjectsException extends ExpressionSemanticException {
    public CastCanOnlyBeUsedOnObjectsException(final ValueType type) {
        super("A cast can only be used on objects, not on " + type);
    }
}
