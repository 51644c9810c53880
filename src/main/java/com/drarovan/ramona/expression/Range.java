/*
 * Compares two operand expressions with a relation string and always reports a boolean type.
 * Binding first binds the left operand, then the right, then asks comparison for a node matching
 * the relation and the bound operands. When comparison returns null, a new Range over the bound
 * operands is kept, and evaluation later reaches the visitor's Range overload.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.EvalScope;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.ReturnType;
import unnamed.ValueType;

/**
 * A relational comparison, < <= > or >=, of two operands; binding picks the comparison for their types.
 */
public class Range extends ExpressionNode {
    private final Expression first;
    /**
     * Holds the relation text, not an expression, despite the name; getSecond returns it exactly
     * as it was passed to the constructor.
     */
    private final String second;
    private final Expression third;

    public Range(final Expression first, final String relation, final Expression third) {
        this.first = first;
        this.second = relation;
        this.third = third;
    }

    public Expression getFirst() {
        return first;
    }

    /** The relation: one of < <= > >=. */
    public String getSecond() {
        return second;
    }

    public Expression getThird() {
        return third;
    }

    @Override
    public ValueType getType() {
        return ReturnType.BOOLEAN;
    }

    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        // Left binds before right, so an error in the left operand is thrown before the right one
        // is looked at.
        final Expression left = first.bind(scope);
        final Expression right = third.bind(scope);
        final Expression bound = comparison(second, left, right);
        // For example, a < b binds a and b to a2 and b2. A non-null result of comparison replaces
        // this node outright; otherwise the tree keeps Range(a2, "<", b2), and the unbound node is
        // left as it was.
        return bound != null ? bound : new Range(left, second, right);
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
