package com.drarovan.ramona.expression;

/**
 * Thrown when this is used where no current object is defined.
 */
public class ThisVariableNotDefinedException extends ExpressionSemanticException {
    public ThisVariableNotDefinedException() {
        super("this is not defined here");
    }
}
