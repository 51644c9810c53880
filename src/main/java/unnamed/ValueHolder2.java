/*
 * Base for types holding one object value fixed at construction.
 */
package unnamed;

public abstract class ValueHolder2 {

  private final Object value;

  protected ValueHolder2(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }
}
