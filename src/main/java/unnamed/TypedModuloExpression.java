/*
 * Two-operand node on TypedModuloOperation whose value type comes from ModuloTypeInfo rather than
 * TypeInfo: getType forwards to getTypeInfo, which calls ModuloTypeInfo.create() on each request.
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

public class TypedModuloExpression extends TypedModuloOperation {


    public TypedModuloExpression(final Expression left, final Expression right) {
        super(left, right);
    }

    /**
     * Declared return type is the narrower ModuloTypeInfo, so callers of this method get it
     * without a cast; nothing is cached between calls.
     */
    public ModuloTypeInfo getTypeInfo() {
        return ModuloTypeInfo.create();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }

    /**
     * Widens ModuloTypeInfo to ValueType, which compiles only if it is one; overriding getTypeInfo
     * in a subclass changes this result too.
     */
    @Override
    public ValueType getType() {
        return getTypeInfo();
    }
}
