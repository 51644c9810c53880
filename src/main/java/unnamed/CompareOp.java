package unnamed;

/**
 * How a condition compares a value with its operand.
 */
public enum CompareOp {

    EQUALS
}
