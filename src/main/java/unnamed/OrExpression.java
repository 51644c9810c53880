/*
 * Boolean or node: the left operand is evaluated first, and the right one only when the left is
 * false.
 */
package unnamed;

/**
 * Expression representing an or operation.
 *
 */
public class OrExpression extends BooleanBinaryOperation {

  public OrExpression(Expression left, Expression right) {
    super(left, right);
  }

  public Boolean compare(Object context) {
    return left.evaluateBoolean(context) || right.evaluateBoolean(context);
  }

  @Override
  public Object evaluate(Object context) {
    return compare(context);
  }

}
