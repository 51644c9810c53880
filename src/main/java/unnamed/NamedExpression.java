/*
 * Base for expressions that carry a name and a fixed value type; the name is also what toString
 * returns.
 */
package unnamed;

/**
 * An expression that has a name.
 *
 */
public abstract class NamedExpression extends Expression {
  private final String name;
  private final Class type;

  public NamedExpression(String name, Class type) {
    this.name = name;
    this.type = type;
  }

  @Override
  public Class getValueType() {
    return type;
  }

  @Override
  public String toString() {
    return name;
  }
}
