/*
 * Parent-plus-Symbol node stored through NamedOperation; it holds no further state, so a visitor
 * sees only what NamedOperation keeps plus the class of the node itself.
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

public class NamedIndexExpression extends NamedOperation {


    public NamedIndexExpression(final Expression parent, final Symbol named) {
        super(parent, named);
    }

    /**
     * The class of this node is the only thing telling a visitor to treat it apart from the other
     * NamedOperation subclasses, since visit(this) picks the overload by it.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
