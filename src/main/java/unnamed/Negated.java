/*
 * Wraps one operand expression and yields the boolean opposite of its value.
 */
package unnamed;

/**
 * A boolean expression that negates its operand.
 */
public class Negated extends Expression {

  private final Expression operand;

  public Negated(Expression operand) {
    this.operand = operand;
  }

  public Expression getOperand() {
    return operand;
  }

  @Override
  public Class getType() {
    return Boolean.class;
  }

  @Override
  public Class getValueType() {
    return Boolean.class;
  }

  @Override
  public Object evaluate(Object context) {
    // Evaluates the operand as a boolean in the same context and returns the inverted result.
    return !operand.evaluateBoolean(context);
  }
}
