package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;

/**
 * A node with a left and a right operand; subclasses say what they compute from the two.
 */
public abstract class BaseBinaryExpression extends ExpressionNode {
    private final Expression first;
    private final Expression second;

    public BaseBinaryExpression(final Expression first, final Expression second) {
        this.first = first;
        this.second = second;
    }

    public Expression getFirst() {
        return first;
    }

    public Expression getSecond() {
        return second;
    }
}
