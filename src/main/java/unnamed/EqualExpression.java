package unnamed;

/**
 * Expression that checks if two subexpressions have the same value.
 *
 */
public class EqualExpression extends BooleanBinaryNode {

  public EqualExpression(Expression left, Expression right) {
    super(left, right);
  }

  public Boolean compare(Object context) {
    // Both sides are evaluated as doubles, so this requires numeric operands; NaN never equals NaN
    // here.
    double leftValue = left.evaluateDouble(context);
    double rightValue = right.evaluateDouble(context);
    // Exact comparison, so values like 0.1+0.2 and 0.3 compare unequal.
    return leftValue == rightValue;
  }

  @Override
  public Object evaluate(Object context) {
    return compare(context);
  }

}
