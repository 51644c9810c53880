package com.drarovan.ramona.expression;

/**
 * Thrown when a member is accessed that the value it is accessed on does not have.
 */
public class MemberDoesNotExistException extends ExpressionSemanticException {
    public MemberDoesNotExistException(final Object type, final String name) {
        super("No member " + name + " in " + type);
    }
}
