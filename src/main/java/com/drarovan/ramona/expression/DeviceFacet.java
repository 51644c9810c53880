/*
 * Holds a condition and two branches. Binding binds all three and checks that the condition is
 * boolean when its type is settled. The type it reports is the type the branches share. Binding
 * never picks or folds a branch, even when the condition is a constant.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.EvalScope;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.AnyType;
import unnamed.ReturnType;
import unnamed.ValueType;

/**
 * A conditional: the second operand when the boolean first one is true, else the third.
 */
public class DeviceFacet extends ExpressionNode {
    private final Expression first;
    private final Expression second;
    private final Expression third;

    public DeviceFacet(final Expression condition, final Expression whenTrue, final Expression whenFalse) {
        this.first = condition;
        this.second = whenTrue;
        this.third = whenFalse;
    }

    public Expression getFirst() {
        return first;
    }

    public Expression getSecond() {
        return second;
    }

    public Expression getThird() {
        return third;
    }

    /** The type both branches share, or any when they differ. */
    @Override
    public ValueType getType() {
        // Branch types are compared without widening, so an int branch and a double branch give
        // the any type, not double. Two branches of the same type give that type.
        final ValueType type = second.getResultType();
        return type.isSameType(third.getResultType()) ? type : AnyType.getInstance();
    }

    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        final Expression condition = first.bind(scope);
        // An unsettled condition, such as a name whose type is only known at evaluation, passes
        // here unchecked. A settled condition of any type other than boolean, such as a number, is
        // refused, naming ?: as the operator.
        if (isSettled(condition) && !ReturnType.BOOLEAN.isSameType(condition.getResultType())) {
            throw new UnsupportedTypeUsedInExpressionException("?:", condition.getResultType());
        }
        // Both branches are bound whatever the condition, so an unknown name in either branch
        // fails binding. The condition is bound before them, so its type error is thrown first.
        return new DeviceFacet(condition, second.bind(scope), third.bind(scope));
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
