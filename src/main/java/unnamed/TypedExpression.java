package unnamed;

/**
 * An expression with a fixed value type.
 *
 */
public abstract class TypedExpression extends Expression {
  private final Class type;

  /**
   * The value type is stored as given and never changes after construction.
   */
  protected TypedExpression(Class type) {
    this.type = type;
  }

  @Override
  public Class getValueType() {
    return type;
  }
}
