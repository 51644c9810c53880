package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;

/**
 * A node computed from one operand, made by the symbol it holds (a function or a member), or by
 * no symbol at all for an implicit conversion. Its type is the symbol's type unless it says
 * otherwise.
 */
public abstract class UnaryOperation extends ExpressionNode {
    private final Expression operand;
    private final Symbol first;

    public UnaryOperation(final Expression operand, final Symbol named) {
        this.operand = operand;
        this.first = named;
    }

    public Expression getOperand() {
        return operand;
    }

    public Symbol getFirst() {
        return first;
    }

    @Override
    public ValueType getType() {
        return first == null ? super.getType() : first.getValueType();
    }
}
