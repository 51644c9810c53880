/*
 * Binding binds the function expression and then each argument in order. When the function's
 * result type is a FunctionType2, binding checks the argument count and that each argument is
 * typed AnyType or convertible to its parameter type. Without a function type, a settled function
 * that is neither an evaluation-time ValueSource nor AnyType-typed is rejected as not a function.
 * getType takes the return type from the same FunctionType2 or falls back to the base type.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.EvalScope;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import com.drarovan.ramona.expression.eval.ValueSource;
import java.util.ArrayList;
import java.util.List;
import unnamed.AnyType;
import unnamed.FunctionType2;
import unnamed.ValueType;

/**
 * A call of the function an expression gives, with arguments evaluated left to right.
 */
public class CallExpression extends ExpressionNode {
    private final Expression first;
    private final List second;

    public CallExpression(final Expression function, final List arguments) {
        this.first = function;
        this.second = arguments;
    }

    public Expression getFirst() {
        return first;
    }

    /** The argument expressions. */
    public List getSecond() {
        return second;
    }

    /** The number of arguments. */
    public int getThird() {
        return second.size();
    }

    /** The return type of the function when its type is known. */
    @Override
    public ValueType getType() {
        final ValueType type = first.getResultType();
        return type instanceof FunctionType2 ? ((FunctionType2) type).getReturnType() : super.getType();
    }

    /** Binds the function and the arguments, checking them against the function's type when it is known. */
    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        final Expression function = first.bind(scope);
        // The list is sized to the arguments and filled in order, so argument i stays at index i
        // for the type checks below.
        final List arguments = new ArrayList(second.size());
        for (final Object argument : second) {
            arguments.add(((Expression) argument).bind(scope));
        }
        final ValueType type = function.getResultType();
        if (type instanceof FunctionType2) {
            final FunctionType2 functionType = (FunctionType2) type;
            // Example: a function type with two parameters called with three arguments fails here
            // with the counts 2 and 3, before any argument type is checked.
            if (functionType.getParameterCount() != arguments.size()) {
                throw new IncorrectNumberOfArgumentsInCallException(functionType.getParameterCount(), arguments.size());
            }
            for (int i = 0; i < arguments.size(); i++) {
                final ValueType argumentType = ((Expression) arguments.get(i)).getResultType();
                // An argument typed AnyType passes without a convertibility check; any other
                // argument must convert to the parameter type at the same index.
                if (!(argumentType instanceof AnyType) && !argumentType.isConvertibleTo(functionType.getParameterType(i))) {
                    throw new InvalidTypeForParameterException(i, functionType.getParameterType(i), argumentType);
                }
            }
        } else if (isSettled(function) && !(function instanceof ValueSource) && !(type instanceof AnyType)) {
            throw new NotAFunctionException(type);
        }
        // A new node is returned, so the unbound original stays as it was and can be bound again.
        return new CallExpression(function, arguments);
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
