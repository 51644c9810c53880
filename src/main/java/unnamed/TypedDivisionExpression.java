/*
 * Two-operand node on TypedDivisionOperation that reports its value type: getType forwards to
 * getTypeInfo, which returns TypeInfo.create() on every call, while accept hands the node to a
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

public class TypedDivisionExpression extends TypedDivisionOperation {


    public TypedDivisionExpression(final Expression left, final Expression right) {
        super(left, right);
    }

    /**
     * Nothing is stored; each call asks TypeInfo.create() afresh, so identity across calls depends
     * on that factory alone.
     */
    public TypeInfo getTypeInfo() {
        return TypeInfo.create();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }

    /**
     * Because getTypeInfo is overridable, a subclass that overrides it changes what getType
     * reports; TypeInfo must be a ValueType for this to compile.
     */
    @Override
    public ValueType getType() {
        return getTypeInfo();
    }
}
