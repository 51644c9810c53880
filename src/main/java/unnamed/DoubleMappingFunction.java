/*
 * Built-in function that maps a double to text. createExpression wraps the argument in a
 * DoubleToText node together with the stored DoubleFunction, so the call's result type is the
 * string singleton.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;

import java.util.function.DoubleFunction;

class DoubleMappingFunction extends BuiltinFunction {
    final DoubleFunction function;
    final DoubleType2 doubleType;

    DoubleMappingFunction(DoubleType2 doubleType, String string, DoubleFunction doubleFunction) {
        super(string);
        this.doubleType = doubleType;
        this.function = doubleFunction;
    }

    @Override
    public ExpressionNode createExpression(Expression expression) {
        return new DoubleToText(expression, this, function);
    }

    @Override
    public ValueType getType() {
        return StringType.getInstance();
    }
}
