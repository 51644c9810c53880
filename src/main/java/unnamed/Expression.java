package unnamed;

import java.util.function.Predicate;

/**
 * Represents a node of a parsed expression.
 *
 */
public abstract class Expression {

  /**
   * Returns the type that this expression returns upon being evaluated.
   */
  public abstract Class getType();

  /**
   * Type of value this node yields, fixed by subclasses through their constructor; may differ from
   * getType().
   */
  public abstract Class getValueType();

  /**
   * Evaluates this expression against the given context.
   */
  public abstract Object evaluate(Object context);

  /**
   * Returns the value of this expression of type {@code double}.
   */
  public double evaluateDouble(Object context) {
    // The casts below unbox the result, so a null or non-Double value fails with an exception;
    // asserts only run when enabled.
    assert UsbExpressionsChecks.require(context != null);
    assert UsbExpressionsChecks.require(getType() == Double.class);
    return (double) evaluate(context);
  }

  /**
   * Returns the value of this expression of type {@code boolean}.
   */
  public boolean evaluateBoolean(Object context) {
    assert UsbExpressionsChecks.require(context != null);
    assert UsbExpressionsChecks.require(getType() == Boolean.class);
    return (boolean) evaluate(context);
  }

  /**
   * If this expression evaluates to boolean, returns the predicate for it.
   *
   * @throws UnsupportedInputException if this expression is not a boolean expression
   */
  public Predicate asPredicate() throws UnsupportedInputException {
    checkBoolean();
    // Type is checked once here, not per node; each call still re-evaluates the whole expression
    // against the node.
    return node -> evaluateBoolean(node);
  }

  /**
   * Throws unless getType() is exactly Boolean.class; subclasses of Boolean cannot match.
   */
  public void checkBoolean() throws UnsupportedInputException {
    if(getType() != Boolean.class) {
      throw new UnsupportedInputException("Expected a boolean expression");
    }
  }
}
