/*
 * Built-in double function that applies a DoubleUnaryOperator. createExpression wraps the argument
 * in a DoubleOperator node carrying the operator, and the result type is always the double
 * singleton.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;

import java.util.function.DoubleUnaryOperator;

class UnaryDoubleFunction extends BuiltinFunction {
    final DoubleUnaryOperator operator;
    final DoubleType2 doubleType;

    UnaryDoubleFunction(DoubleType2 doubleType, String name, DoubleUnaryOperator operator) {
        super(name);
        this.doubleType = doubleType;
        this.operator = operator;
    }

    @Override
    public ExpressionNode createExpression(Expression expression) {
        return new DoubleOperator(expression, this, operator);
    }

    @Override
    public ValueType getType() {
        return DoubleType2.INSTANCE;
    }
}
