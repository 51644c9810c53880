/*
 * The target type starts out as a class name and becomes a TypeRef on binding. Binding binds the
 * object first and rejects a settled object that is not a ValueSource and whose type is known and
 * not AnyType. It then resolves the name through the scope; a TypeRef that is already bound is
 * kept as it is. Evaluation hands the node to the visitor.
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
import unnamed.AnyType;
import unnamed.TypeRef;

/**
 * A cast of an object to a type: the object itself when its type accepts that type. The type is named by a class name until bound.
 */
public class CastExpression extends ExpressionNode {
    private final Object first;
    private final Expression second;

    public CastExpression(final Object type, final Expression object) {
        this.first = type;
        this.second = object;
    }

    /** The type cast to: a TypeRef once bound, its class name before. */
    public Object getFirst() {
        return first;
    }

    public Expression getSecond() {
        return second;
    }

    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        final Expression object = second.bind(scope);
        // The object is checked before the type is resolved, so a cast of a number fails as a
        // non-object cast even when the class name is unknown too.
        if (isSettled(object) && !(object instanceof ValueSource) && !(object.getResultType() instanceof AnyType)) {
            throw new CastCanOnlyBeUsedOnObjectsException(object.getResultType());
        }
        // A node that is already bound keeps its TypeRef, so binding it again needs no second
        // scope lookup.
        if (first instanceof TypeRef) {
            return new CastExpression(first, object);
        }
        // Only a TypeRef is accepted from the scope; a name mapped to anything else, null
        // included, fails as an unknown class name.
        final Object type = scope.get((String) first);
        if (!(type instanceof TypeRef)) {
            throw new UnknownClassNameException((String) first);
        }
        return new CastExpression(type, object);
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
