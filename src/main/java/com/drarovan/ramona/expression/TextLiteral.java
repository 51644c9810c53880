/*
 * Holds a fixed text value and always reports the string type given by StringType.getInstance().
 * StringConstant extends this class without overriding accept. Because the overload of visit is
 * picked from the static type here, both classes reach the visitor's TextLiteral overload.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.StringType;
import unnamed.ValueType;

/**
 * A text constant.
 */
public class TextLiteral extends ExpressionNode {
    /**
     * Set once by the constructor; nothing here checks it, so it holds whatever the caller passed,
     * null included.
     */
    private final String value;

    public TextLiteral(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public ValueType getType() {
        return StringType.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
