/*
 * Binding binds only the value side; when the bound value is an evaluation-time ValueSource,
 * binding returns an anonymous node whose accept performs the write itself instead of visiting.
 * The write takes the target's name from a ClipMarker or from a Drawable's reference and looks
 * that name up in the value's context. A variable holding a MeterSource has the meter set; any
 * other name, known or not, is stored in the context. When the bound value is not a ValueSource,
 * binding returns a new Assignment over the bound value, and the visitor evaluates it.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.EvalScope;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import com.drarovan.ramona.expression.eval.ValueSource;
import com.drarovan.ramona.expression.eval.Variable;

import unnamed.MeterSource;
import unnamed.ValueType;

/**
 * An assignment of a value to a variable; it yields the value. A variable holding a meter has the
 * meter set instead, which must then be settable. Once the value is computed, binding gives the
 * node that writes it.
 */
public class Assignment extends ExpressionNode {
    private final Expression first;
    private final Expression second;

    public Assignment(final Expression target, final Expression value) {
        this.first = target;
        this.second = value;
    }

    /** The target, which is not evaluated. */
    public Expression getFirst() {
        return first;
    }

    public Expression getSecond() {
        return second;
    }

    @Override
    public ValueType getType() {
        // The type comes from the value alone; the target adds nothing to it.
        return second.getResultType();
    }

    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        // Only the value is bound; the target stays unbound because write reads nothing from it
        // but its name.
        final Expression value = second.bind(scope);
        if (!(value instanceof ValueSource)) {
            return new Assignment(first, value);
        }
        // The anonymous node ignores the visitor it is given: accepting it performs the write at
        // once.
        return new ExpressionNode() {
            @Override
            public Object accept(final ExpressionVisitor visitor) throws ValueCannotBeChangedException {
                return write((ValueSource) value);
            }
        };
    }

    private Object write(final ValueSource value) throws ValueCannotBeChangedException {
        // Only a ClipMarker or a Drawable target yields a name; any other target leaves name null
        // and fails just below.
        final String name = first instanceof ClipMarker ? ((ClipMarker) first).getName()
                : first instanceof Drawable ? ((Drawable) first).getReference().getName() : null;
        if (name == null) {
            throw new ValueCannotBeChangedException(first);
        }
        final EvaluationContext context = value.getContext();
        final Variable variable = context.lookup(name);
        // A variable whose value is a MeterSource keeps that meter; the meter receives the new
        // value instead of being replaced.
        if (variable != null && variable.getValue() instanceof MeterSource) {
            final MeterSource meter = (MeterSource) variable.getValue();
            if (!meter.isSettable()) {
                throw new ValueCannotBeChangedException(first);
            }
            meter.setValue(value.getValue());
        } else {
            context.set(name, value.getValue());
        }
        // The value is read again here, so the result is whatever getValue returns after the
        // write.
        return value.getValue();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
