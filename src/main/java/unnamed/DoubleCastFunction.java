/*
 * Conversion named "double" that turns a float-typed expression into a double one. A float
 * constant is folded at compile time into a DoubleConstant; any other float expression is wrapped
 * in a FloatToDouble node that refers back to this function.
 */
package unnamed;

import com.drarovan.ramona.expression.DoubleConstant;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;
import com.drarovan.ramona.expression.FloatConstant;

class DoubleCastFunction extends ConversionFunction {
    public DoubleCastFunction() {
        super("double");
    }

    @Override
    public ValueType getType() {
        return DoubleType2.getInstance();
    }

    @Override
    public ExpressionNode createExpression(
            Expression expression
    ) {
        assert Checks.check(expression != null);
        assert Checks.check(expression.getResultType() == FloatType2.getInstance());
        // Folding means a constant like 1.5f yields DoubleConstant 1.5 with no conversion node
        // left to run.
        if (expression instanceof FloatConstant) {
            FloatConstant constant = (FloatConstant) expression;
            return new DoubleConstant(constant.getValue().doubleValue());
        }
        return new FloatToDouble(expression, this);
    }
}
