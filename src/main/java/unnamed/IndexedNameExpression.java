/*
 * Expression node pairing a parent expression and a Symbol, kept by NamedOperation, with a
 * function that turns an integer index into a name; visitors reach it through accept and can call
 * nameAt to resolve an index.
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

import java.util.function.IntFunction;

public class IndexedNameExpression extends NamedOperation {

    /**
     * Raw IntFunction, so apply returns Object, and nameAt must cast the result to String.
     */
    private final IntFunction indexToName;

    public IndexedNameExpression(final Expression parent, final Symbol named, final IntFunction indexToName) {
        super(parent, named);
        this.indexToName = indexToName;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }

    /**
     * Example: with indexToName i -> "col" + i, nameAt(2) returns "col2"; a non-String result
     * fails the cast with ClassCastException, while a null result passes the cast and is returned
     * as null.
     */
    public String nameAt(int index) {
        return (String) indexToName.apply(index);
    }
}
