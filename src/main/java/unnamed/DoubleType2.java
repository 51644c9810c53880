/*
 * Singleton double type for the expression compiler. compileExpression turns a double expression
 * into text, folding constants into a StringConstant and otherwise emitting a DoubleToText node
 * that uses Double::toString. addFunctions registers the built-ins: round_int32, unary math
 * functions that stay double through UnaryDoubleFunction, and text formatters through
 * DoubleMappingFunction. The remaining overrides pick the Double-specific call and generic
 * operator node classes in plain, raw and checked forms, and each build method delegates to its
 * create counterpart.
 */
package unnamed;

import com.drarovan.ramona.expression.DoubleConstant;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;
import com.drarovan.ramona.expression.StringConstant;

import java.util.List;
import java.util.Locale;
import java.util.function.DoubleFunction;
import java.util.function.DoubleUnaryOperator;

public class DoubleType2 extends NumericType {
    static final DoubleType2 INSTANCE = new DoubleType2();

    public static DoubleType2 getInstance() {
        return INSTANCE;
    }

    private DoubleType2() {
    }

    @Override
    public String toString() {
        return "double";
    }

    @Override
    protected ExpressionNode compileExpression(
            Expression expression,
            ExtendedValueNode extendedValueNode
    ) {

        assert Checks.check(expression != null);
        assert Checks.check(expression.getResultType() == this);
        assert Checks.check(extendedValueNode != null);
        if (expression instanceof DoubleConstant) {
            final DoubleConstant constant = (DoubleConstant) expression;
            // A constant is turned into a StringConstant here, so no DoubleToText node is built
            // for it.
            return new StringConstant(constant.getValue().toString());
        }
        return new DoubleToText(expression, extendedValueNode, Double::toString);
    }

    @Override
    public void addFunctions(List list) {
        // Inherited functions come first; the entries below are appended after them in the order
        // written.
        super.addFunctions(list);
        list.add(new RoundInt32Function());
        list.add(createUnaryFunction("sqrt", Math::sqrt));
        list.add(createUnaryFunction("log", Math::log));
        // Base 2 and base 10 forms are built from the natural log and Math.pow, e.g. log2(8) = ln
        // 8 / ln 2 = 3 and exp10(2) = 100.
        list.add(createUnaryFunction("log2", value -> Math.log(value) / Math.log(2.0)));
        list.add(createUnaryFunction("log10", Math::log10));
        list.add(createUnaryFunction("exp", Math::exp));
        list.add(createUnaryFunction("exp2", value -> Math.pow(2.0, value)));
        list.add(createUnaryFunction("exp10", value -> Math.pow(10.0, value)));
        list.add(createUnaryFunction("sin", Math::sin));
        list.add(createUnaryFunction("sinh", Math::sinh));
        list.add(createUnaryFunction("cos", Math::cos));
        list.add(createUnaryFunction("toDecibel", MathUtils::toDecibels));
        list.add(createUnaryFunction("fromDecibel", MathUtils::scale));
        list.add(createUnaryFunction("fromCubic", value -> value * value * value));
        // A cube root via Math.cbrt keeps the sign for negative input, like fromCubic.
        list.add(createUnaryFunction("toCubic", Math::cbrt));
        list.add(createUnaryFunction("cosh", Math::cosh));
        list.add(createUnaryFunction("tan", Math::tan));
        list.add(createUnaryFunction("tanh", Math::tanh));
        list.add(createUnaryFunction("acos", Math::acos));
        list.add(createUnaryFunction("asin", Math::asin));
        list.add(createUnaryFunction("atan", Math::atan));
        list.add(createUnaryFunction("signum", Math::signum));
        // Math.round gives a long that is widened back to double, so round(2.5) is 3.0 and
        // round(-2.5) is -2.0, and the result type stays double.
        list.add(createUnaryFunction("round", Math::round));
        // format1 to format3 give a signed fixed-point string with that many decimals, e.g.
        // format2(3.14159) is "+3.14" and format1(-2.0) is "−2.0".
        list.add(createMappingFunction("format1", value -> formatNumber(value, 1)));
        list.add(createMappingFunction("format2", value -> formatNumber(value, 2)));
        list.add(createMappingFunction("format3", value -> formatNumber(value, 3)));
        list.add(
                createMappingFunction(
                        "formatHz",
                        value -> {
                            // From a magnitude of 1000 up, the value prints in kHz with fewer
                            // decimals as it grows: 1500 gives "1.50kHz", 25000 gives "25.0kHz",
                            // 250000 gives "250kHz"; an infinite value prints with "∞" in place of
                            // "Infinity".
                            if (Math.abs(value) >= 1000.0) {
                                return String.format(
                                        Locale.ENGLISH,
                                        value >= 100000.0 ? "%.0fkHz" : (value >= 10000.0 ? "%.1fkHz" : "%.2fkHz"),
                                        value * 0.001
                                ).replace("Infinity", "∞");
                            } else {
                                // Below 1000 the number is right-aligned in five columns, so 5.0
                                // gives "  5.0 Hz" and 440.0 gives "  440 Hz".
                                return String.format(Locale.ENGLISH, value < 10.0 ? "%5.1f Hz" : "%5.0f Hz", value)
                                        .replace("Infinity", "∞");
                            }
                        }
                )
        );
    }

    // Values beyond ±999999999 are shown as infinity.
    private String formatNumber(double value, int decimals) {
        int maxMagnitude = 999999999;
        if (value > 9.99999999E8) {
            return "∞";
        }
        if (value < -9.99999999E8) {
            return "−∞";
        }
        // The sign is always printed and ASCII '-' is swapped for the Unicode minus, so 1.5 with
        // two decimals gives "+1.50" and -1.5 gives "−1.50".
        return String.format(Locale.ENGLISH, "%+." + decimals + "f", value).replace("-", "−");
    }

    /**
     * Functions built here keep a double result; those from createMappingFunction return strings.
     */
    private BuiltinFunction createUnaryFunction(String string, DoubleUnaryOperator doubleUnaryOperator) {
        return new UnaryDoubleFunction(this, string, doubleUnaryOperator);
    }

    private BuiltinFunction createMappingFunction(String string, DoubleFunction doubleFunction) {
        return new DoubleMappingFunction(this, string, doubleFunction);
    }

    @Override
    public boolean isSameType(ValueType type) {
        return type == this;
    }

    @Override
    public boolean isConvertibleTo(ValueType type) {
        return type == this || type == AnyType.getInstance();
    }

    /**
     * Calls on a double receiver use the Double-specific node classes; the raw and checked
     * variants below follow the same pattern.
     */
    @Override
    protected FunctionCallNode createFunctionCall(Expression expression, BuiltinFunction function) {
        return new DoubleFunctionCallNode(expression, function);
    }

    @Override
    protected RawFunctionCallNode createFunctionCallRaw(Expression expression, BuiltinFunction function) {
        return new DoubleRawFunctionCallNode(expression, function);
    }

    @Override
    protected CheckedFunctionCallNode createFunctionCallChecked(Expression expression, BuiltinFunction function) {
        return new DoubleCheckedFunctionCallNode(expression, function);
    }

    /**
     * The create methods return the concrete Double node types; the build overrides further down
     * hand them back as the base node types the parent declares.
     */
    protected DoubleGenericNode createGenericNode(Expression expression, OperatorDefinition type) {
        return new DoubleGenericNode(expression, type);
    }

    protected DoubleRawGenericNode createGenericNodeRaw(Expression expression, OperatorDefinition type) {
        return new DoubleRawGenericNode(expression, type);
    }

    protected DoubleCheckedGenericNode createGenericNodeChecked(Expression expression, OperatorDefinition type) {
        return new DoubleCheckedGenericNode(expression, type);
    }

    @Override
    protected CheckedGenericNode buildGenericNodeChecked(Expression expression, OperatorDefinition type) {
        return createGenericNodeChecked(expression, type);
    }

    @Override
    protected RawGenericNode buildGenericNodeRaw(Expression expression, OperatorDefinition type) {
        return createGenericNodeRaw(expression, type);
    }

    @Override
    protected GenericNode buildGenericNode(Expression expression, OperatorDefinition type) {
        return createGenericNode(expression, type);
    }
}
