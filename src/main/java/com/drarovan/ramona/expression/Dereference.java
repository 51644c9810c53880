package com.drarovan.ramona.expression;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProxyMember;
import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.EvalScope;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import com.drarovan.ramona.expression.eval.ValueSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.BuiltinFunction;
import unnamed.CollectionEmpty;
import unnamed.CollectionSize;
import unnamed.DoubleAbs;
import unnamed.DoubleCeil;
import unnamed.DoubleFloor;
import unnamed.FieldRef;
import unnamed.FloatAbs;
import unnamed.FloatCeil;
import unnamed.FloatFloor;
import unnamed.IntAbs;
import unnamed.MeterSource;
import unnamed.MeterValue;
import unnamed.NamedCallExpression;
import unnamed.PropertyRef;
import unnamed.StringLowerCase;
import unnamed.StringType;
import unnamed.StringUpperCase;
import unnamed.ValueType;

/**
 * A member of a value: object.name. A name marked with $ reads a property of a group. Otherwise
 * binding picks, from the object's type or computed value, a member of a group, a built-in
 * function of its type (such as sqrt of a double), or one of the members every value of its
 * kind has: abs, floor and ceil of numbers, upper and lower of texts, size (or count) and empty
 * of collections, value of meters.
 */
public class Dereference extends ExpressionNode {
    private final Expression operand;
    private final String second;

    public Dereference(final Expression object, final String member) {
        this.operand = object;
        this.second = member;
    }

    public Expression getOperand() {
        return operand;
    }

    /** The name of the member. */
    public String getSecond() {
        return second;
    }

    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        final Expression object = operand.bind(scope);
        if (second.startsWith("$")) {
            return new PropertyRead(object, new PropertyRef(second.substring(1)));
        }
        if (!isSettled(object)) {
            return new Dereference(object, second);
        }
        final Object value = valueOf(object);
        if (value instanceof Group || value == null && object instanceof ValueSource) {
            // A null object is reported when the member is accessed.
            final Object member = value != null ? ((Group) value).findMember(second) : null;
            if (value != null && member == null) {
                throw new MemberDoesNotExistException(value, second);
            }
            // A member that stands for a property's value is read through to the value, as a name is.
            return member instanceof ProxyMember ? new PropertyRead(object, new PropertyRef(second))
                    : new FieldAccess(object, new FieldRef(second));
        }
        final ValueType type = object.getResultType();
        final List functions = new ArrayList();
        type.addFunctions(functions);
        for (final Object function : functions) {
            if (((BuiltinFunction) function).getName().equals(second)) {
                return ((BuiltinFunction) function).createExpression(object);
            }
        }
        final Expression member = memberOf(object, type, value);
        if (member == null) {
            throw new MemberDoesNotExistException(value != null ? value.getClass().getSimpleName() : type, second);
        }
        return member;
    }

    /** The member every value of the object's kind has under this name, or null. */
    private Expression memberOf(final Expression object, final ValueType type, final Object value) {
        final int rank = rank(type);
        switch (second) {
            case "abs":
                return rank == 0 ? new IntAbs(object) : rank == 1 ? new NamedCallExpression(object, null)
                        : rank == 2 ? new FloatAbs(object) : rank == 3 ? new DoubleAbs(object) : null;
            case "floor":
                return rank == 2 ? new FloatFloor(object) : rank == 3 ? new DoubleFloor(object) : null;
            case "ceil":
                return rank == 2 ? new FloatCeil(object) : rank == 3 ? new DoubleCeil(object) : null;
            case "upper":
                return StringType.getInstance().isSameType(type) ? new StringUpperCase(object) : null;
            case "lower":
                return StringType.getInstance().isSameType(type) ? new StringLowerCase(object) : null;
            case "size":
            case "count":
                return value instanceof Collection ? new CollectionSize(object) : null;
            case "empty":
                return value instanceof Collection ? new CollectionEmpty(object) : null;
            case "value":
                return value instanceof MeterSource ? new MeterValue(object) : null;
            default:
                return null;
        }
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
