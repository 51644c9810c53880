package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.IndexAccess;

/**
 * Thrown when an indexed member access uses an index outside the collection.
 */
public class IndexedMemberAccessOutOfRangeException extends ExpressionEvaluationException {
    public IndexedMemberAccessOutOfRangeException(final IndexAccess node, final int index) {
        super("Index " + index + " is out of range");
    }
}
