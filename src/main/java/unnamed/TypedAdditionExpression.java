/*
 * Two-operand node on TypedAdditiveOperation that also reports a value type: getType delegates to
 * getTypeInfo, which calls TypeInfo.create() each time it is asked.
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

public class TypedAdditionExpression extends TypedAdditiveOperation {


    public TypedAdditionExpression(final Expression left, final Expression right) {
        super(left, right);
    }

    /**
     * No caching here: each call goes to TypeInfo.create(), so whether callers share one instance
     * depends on that factory.
     */
    public TypeInfo getTypeInfo() {
        return TypeInfo.create();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }

    /**
     * getTypeInfo is a virtual call, so a subclass overriding it changes the type reported here
     * too; TypeInfo must be a ValueType for this return to compile.
     */
    @Override
    public ValueType getType() {
        return getTypeInfo();
    }
}
