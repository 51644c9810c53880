/*
 * Logical not. Binding binds the operand and refuses it only when its type is settled and not
 * boolean, then wraps it in a new node. The reported type is boolean whatever the operand, so
 * isSettled treats this node as settled even when its operand is not.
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
import unnamed.UnaryOperation;
import unnamed.ValueType;

/**
 * The logical negation of a boolean operand.
 */
public class EventCore extends UnaryOperation {
    public EventCore(final Expression operand) {
        super(operand, null);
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
        final Expression operand = getOperand().bind(scope);
        // For example, a settled operand of the int type is refused with ! as the operator, while
        // a name whose type is still any is kept and not checked here.
        if (isSettled(operand) && !ReturnType.BOOLEAN.isSameType(operand.getResultType())) {
            throw new UnsupportedTypeUsedInExpressionException("!", operand.getResultType());
        }
        // A new node is built even when the operand did not change, and a constant operand is not
        // folded into a boolean literal.
        return new EventCore(operand);
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
