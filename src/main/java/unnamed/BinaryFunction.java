/*
 * Base for two-operand expressions; with assertions enabled it requires both operands to share a
 * value type, and it reports the left operand's type as its own.
 */
package unnamed;

public abstract class BinaryFunction extends Expression {

    public BinaryFunction(
            Expression expr1,
            Expression expr2) {
        assert UsbExpressionsChecks
                .require(expr1.getValueType() == expr2.getValueType());
        left = expr1;
        right = expr2;
    }

    @Override
    public Class getValueType() {
        return left.getValueType();
    }

    protected final Expression left;
    protected final Expression right;
}
