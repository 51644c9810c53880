/*
 * A single shared boolean expression whose type and value type are both Boolean and whose
 * evaluation returns Boolean.FALSE for any context, null included.
 */
package unnamed;

/**
 * The boolean expression that is false for every context.
 */
public final class Never extends Expression {

  private static final Never INSTANCE = new Never();

  private Never() {
  }

  public static Never create() {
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
    return Boolean.FALSE;
  }
}
