/*
 * A boolean expression that yields true whatever its context, shared as a single instance.
 */
package unnamed;

/**
 * The boolean expression that is true for every context.
 */
public final class Always extends Expression {

  private static final Always INSTANCE = new Always();

  private Always() {
  }

  public static Always create() {
    return INSTANCE;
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
    // The context is never read, so null is accepted.
    return Boolean.TRUE;
  }
}
