package com.drarovan.ramona.expression;

import com.drarovan.ramona.core.Mask;
import com.drarovan.ramona.expression.eval.ValueSource;

import java.util.List;
import java.util.function.BinaryOperator;

import unnamed.AnyType;
import unnamed.BinaryExpressionNode;
import unnamed.BooleanToText;
import unnamed.Color3;
import unnamed.ColorToText;
import unnamed.DoubleAddition;
import unnamed.DoubleDivision;
import unnamed.DoubleEquality;
import unnamed.DoubleGreater;
import unnamed.DoubleGreaterOrEqual;
import unnamed.DoubleInequality;
import unnamed.DoubleLessOrEqual;
import unnamed.DoubleMultiplication;
import unnamed.DoubleSubtraction;
import unnamed.DoubleToText;
import unnamed.DoubleType2;
import unnamed.EqualityExpression;
import unnamed.FloatAddition;
import unnamed.FloatDivision;
import unnamed.FloatEquality;
import unnamed.FloatGreater;
import unnamed.FloatGreaterOrEqual;
import unnamed.FloatInequality;
import unnamed.FloatLess;
import unnamed.FloatLessOrEqual;
import unnamed.FloatMultiplication;
import unnamed.FloatSubtraction;
import unnamed.FloatToText;
import unnamed.FloatType2;
import unnamed.IndexedNameExpression;
import unnamed.InequalityExpression;
import unnamed.IntDivision;
import unnamed.LogicalAndExpression;
import unnamed.LogicalOrExpression2;
import unnamed.LongAddition;
import unnamed.LongGreater;
import unnamed.LongGreaterOrEqual;
import unnamed.LongInequality;
import unnamed.LongLess;
import unnamed.LongLessOrEqual;
import unnamed.LongMultiplication;
import unnamed.LongSubtraction;
import unnamed.LongToText;
import unnamed.MaskEquality;
import unnamed.MaskInequality;
import unnamed.ModuloTypeInfo;
import unnamed.MultiplicationExpression;
import unnamed.NegationExpression;
import unnamed.ObjectEquality;
import unnamed.ObjectInequality;
import unnamed.RelationalExpression;
import unnamed.ReturnType;
import unnamed.StringConcatenation;
import unnamed.StringGreater;
import unnamed.StringGreaterOrEqual;
import unnamed.StringInequality;
import unnamed.StringLess;
import unnamed.StringLessOrEqual;
import unnamed.StringType;
import unnamed.TypeInfo;
import unnamed.TypedAdditionExpression;
import unnamed.TypedDivisionExpression;
import unnamed.TypedModuloExpression;
import unnamed.TypedSubtractionExpression;
import unnamed.UnaryMinusExpression;
import unnamed.ValueType;

/**
 * A node of a parsed expression tree. The helpers here choose, for an operator and its operands,
 * the node that computes it for their types, widening the narrower of two numbers first.
 */
public abstract class ExpressionNode extends Expression {

    /** The numeric types, narrowest first. */
    private static final ValueType[] NUMBERS = {
            TypeInfo.getInstance(), ModuloTypeInfo.getInstance(), FloatType2.getInstance(), DoubleType2.getInstance()};

    private static final String ARITHMETIC = "+-*/";
    private static final List<String> COMPARISONS = List.of("==", "!=", "<", "<=", ">", ">=");

    /** By numeric rank, the nodes for + - * /. */
    private static final List<List<BinaryOperator<Expression>>> ARITHMETIC_NODES = List.of(
            List.of(TypedDivisionExpression::new, TypedAdditionExpression::new, TypedSubtractionExpression::new, IntDivision::new),
            List.of(LongAddition::new, LongSubtraction::new, LongMultiplication::new, TypedModuloExpression::new),
            List.of(FloatAddition::new, FloatSubtraction::new, FloatMultiplication::new, FloatDivision::new),
            List.of(DoubleAddition::new, DoubleSubtraction::new, DoubleMultiplication::new, DoubleDivision::new));

    /** By numeric rank and then for text, the nodes for == != < <= > >=. */
    private static final List<List<BinaryOperator<Expression>>> COMPARISON_NODES = List.of(
            List.of(LogicalAndExpression::new, MultiplicationExpression::new, RelationalExpression::new,
                    InequalityExpression::new, EqualityExpression::new, LogicalOrExpression2::new),
            List.of(NegationExpression::new, LongInequality::new, LongLess::new, LongLessOrEqual::new, LongGreater::new,
                    LongGreaterOrEqual::new),
            List.of(FloatEquality::new, FloatInequality::new, FloatLess::new, FloatLessOrEqual::new, FloatGreater::new,
                    FloatGreaterOrEqual::new),
            List.of(DoubleEquality::new, DoubleInequality::new, BinaryExpressionNode::new, DoubleLessOrEqual::new,
                    DoubleGreater::new, DoubleGreaterOrEqual::new),
            List.of(UnaryMinusExpression::new, StringInequality::new, StringLess::new, StringLessOrEqual::new,
                    StringGreater::new, StringGreaterOrEqual::new));

    /** The rank of a numeric type, narrowest first, or -1 for any other type. */
    protected static int rank(final ValueType type) {
        for (int i = 0; i < NUMBERS.length; i++) {
            if (NUMBERS[i].isSameType(type)) {
                return i;
            }
        }
        return -1;
    }

    protected static ValueType numberType(final int rank) {
        return NUMBERS[rank];
    }

    /**
     * Whether the operand's type is settled: it is a computed value, or its type is known before
     * evaluation. An operator over unsettled operands stays unbound until they are evaluated.
     */
    protected static boolean isSettled(final Expression operand) {
        return operand instanceof ValueSource || !(operand.getResultType() instanceof AnyType);
    }

    /** The computed value of the operand, or null when it has not been computed. */
    protected static Object valueOf(final Expression operand) {
        return operand instanceof ValueSource ? ((ValueSource) operand).getValue() : null;
    }

    /** The operand of numeric rank from as a number of the wider rank to. */
    protected static Expression widen(final Expression operand, final int from, final int to) {
        return from == to ? operand : numberType(from).convertTo(operand, numberType(to));
    }

    /** The operand as text, or null when its type has no text form. */
    protected static Expression toText(final Expression operand) {
        final ValueType type = operand.getResultType();
        switch (rank(type)) {
            case 0:
                return new IndexedNameExpression(operand, null, i -> Integer.toString(i));
            case 1:
                return new LongToText(operand);
            case 2:
                return new FloatToText(operand, null);
            case 3:
                return new DoubleToText(operand, null, d -> Double.toString(d));
            default:
                break;
        }
        if (StringType.getInstance().isSameType(type)) {
            return operand;
        }
        if (ReturnType.BOOLEAN.isSameType(type)) {
            return new BooleanToText(operand);
        }
        return valueOf(operand) instanceof Color3 ? new ColorToText(operand) : null;
    }

    /**
     * The node computing left op right for op one of + - * /: a numeric operation, or for + with
     * a text operand the concatenation of both as text. Null while an operand is not settled.
     */
    protected static Expression arithmetic(final String op, final Expression left, final Expression right)
            throws UnsupportedTypesUsedInExpressionException {
        if (!isSettled(left) || !isSettled(right)) {
            return null;
        }
        final ValueType lt = left.getResultType();
        final ValueType rt = right.getResultType();
        if (op.equals("+") && (StringType.getInstance().isSameType(lt) || StringType.getInstance().isSameType(rt))) {
            final Expression a = toText(left);
            final Expression b = toText(right);
            if (a == null || b == null) {
                throw new UnsupportedTypesUsedInExpressionException(op, lt, rt);
            }
            return new StringConcatenation(a, b);
        }
        final int lr = rank(lt);
        final int rr = rank(rt);
        if (lr < 0 || rr < 0) {
            throw new UnsupportedTypesUsedInExpressionException(op, lt, rt);
        }
        final int r = Math.max(lr, rr);
        return ARITHMETIC_NODES.get(r).get(ARITHMETIC.indexOf(op)).apply(widen(left, lr, r), widen(right, rr, r));
    }

    /**
     * The node comparing left and right with op, one of == != < <= > >=: numbers after widening,
     * texts by their characters, and for == and != masks and other objects by identity. Null
     * while an operand is not settled.
     */
    protected static Expression comparison(final String op, final Expression left, final Expression right)
            throws UnsupportedTypesUsedInExpressionException {
        if (!isSettled(left) || !isSettled(right)) {
            return null;
        }
        final ValueType lt = left.getResultType();
        final ValueType rt = right.getResultType();
        final int index = COMPARISONS.indexOf(op);
        final int lr = rank(lt);
        final int rr = rank(rt);
        if (lr >= 0 && rr >= 0) {
            final int r = Math.max(lr, rr);
            return COMPARISON_NODES.get(r).get(index).apply(widen(left, lr, r), widen(right, rr, r));
        }
        if (StringType.getInstance().isSameType(lt) && StringType.getInstance().isSameType(rt)) {
            return COMPARISON_NODES.get(4).get(index).apply(left, right);
        }
        if (index == 0 || index == 1) {
            if (valueOf(left) instanceof Mask && valueOf(right) instanceof Mask) {
                return index == 0 ? new MaskEquality(left, right) : new MaskInequality(left, right);
            }
            return index == 0 ? new ObjectEquality(left, right) : new ObjectInequality(left, right);
        }
        throw new UnsupportedTypesUsedInExpressionException(op, lt, rt);
    }

    /**
     * For op one of % ** ^, the constant that the computed operands give, or null while either
     * has not been computed: % and ** in the wider of the two number types, ^ always as a double.
     */
    protected static Expression fold(final String op, final Expression left, final Expression right)
            throws UnsupportedTypesUsedInExpressionException {
        final ValueType lt = left.getResultType();
        final ValueType rt = right.getResultType();
        final int lr = rank(lt);
        final int rr = rank(rt);
        if (isSettled(left) && isSettled(right) && (lr < 0 || rr < 0)) {
            throw new UnsupportedTypesUsedInExpressionException(op, lt, rt);
        }
        if (!(left instanceof ValueSource) || !(right instanceof ValueSource)) {
            return null;
        }
        final Number a = (Number) valueOf(left);
        final Number b = (Number) valueOf(right);
        final boolean modulo = op.equals("%");
        if (op.equals("^")) {
            return new DoubleLiteral(Math.pow(a.doubleValue(), b.doubleValue()));
        }
        switch (Math.max(lr, rr)) {
            case 0:
                return new IntegerLiteral(modulo ? a.intValue() % b.intValue() : (int) Math.pow(a.intValue(), b.intValue()));
            case 1:
                return new LongLiteral(modulo ? a.longValue() % b.longValue() : (long) Math.pow(a.longValue(), b.longValue()));
            case 2:
                return new FloatLiteral(modulo ? a.floatValue() % b.floatValue() : (float) Math.pow(a.floatValue(), b.floatValue()));
            default:
                return new DoubleLiteral(modulo ? a.doubleValue() % b.doubleValue() : Math.pow(a.doubleValue(), b.doubleValue()));
        }
    }

    /** Rejects an operand whose type is settled and is not boolean. */
    protected static void requireBooleans(final String op, final Expression left, final Expression right)
            throws UnsupportedTypesUsedInExpressionException {
        if (isSettled(left) && !ReturnType.BOOLEAN.isSameType(left.getResultType())
                || isSettled(right) && !ReturnType.BOOLEAN.isSameType(right.getResultType())) {
            throw new UnsupportedTypesUsedInExpressionException(op, left.getResultType(), right.getResultType());
        }
    }
}
