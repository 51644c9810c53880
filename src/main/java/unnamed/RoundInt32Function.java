/*
 * Conversion named "round_int32" whose result type is the TypeInfo singleton; each call wraps its
 * argument in a DoubleToIntRound node.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;

class RoundInt32Function extends ConversionFunction {

    public RoundInt32Function() {
        super("round_int32");
    }

    @Override
    public ValueType getType() {
        return TypeInfo.getInstance();
    }

    @Override
    public ExpressionNode createExpression(Expression expression) {
        return new DoubleToIntRound(expression, this);
    }

}
