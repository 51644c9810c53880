package unnamed;

import java.util.Objects;

/**
 * Makes the conditions that compare items with an operand, as the condition models build them.
 */
public final class ConditionFactory {

    private static final ConditionFactory INSTANCE = new ConditionFactory();

    private ConditionFactory() {
    }

    public static ConditionFactory getInstance() {
        return INSTANCE;
    }

    /**
     * A condition that lets an item through when it compares with the operand as the operation
     * says; it holds while it has an operand.
     */
    public Condition create(final CompareOp op, final Object operand) {
        return new Comparison(op, operand);
    }

    private static final class Comparison implements Condition {
        private final CompareOp op;
        private final Object operand;

        Comparison(final CompareOp op, final Object operand) {
            this.op = op;
            this.operand = operand;
        }

        @Override
        public boolean isActive() {
            return operand != null;
        }

        @Override
        public boolean accepts(final Object item) {
            switch (op) {
                case EQUALS:
                    return Objects.equals(item, operand);
                default:
                    return false;
            }
        }
    }
}
