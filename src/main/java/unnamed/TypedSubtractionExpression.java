/*
 * Two-operand node on TypedSubtractiveOperation that reports a value type: getType forwards to
 * getTypeInfo, which returns TypeInfo.create() on every call, and accept passes the node to a
 * visitor.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

public class TypedSubtractionExpression extends TypedSubtractiveOperation {


    public TypedSubtractionExpression(final Expression left, final Expression right) {
        super(left, right);
    }

    /**
     * Recomputed on each call by TypeInfo.create(); whether the same instance comes back is up to
     * that factory.
     */
    public TypeInfo getTypeInfo() {
        return TypeInfo.create();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }

    /**
     * Delegates through the overridable getTypeInfo, so a subclass override changes what this
     * returns; TypeInfo must be a ValueType for the return to compile.
     */
    @Override
    public ValueType getType() {
        return getTypeInfo();
    }
}
