/*
 * Boolean port built through static factories. Each factory creates the port, sets its initial
 * state through initValue, finishes initialization and, in the named variants, then gives it a
 * name.
 */
package unnamed;

public class BoolPort extends PortBase {

  public static BoolPort create(boolean initialState) {
    BoolPort result = new BoolPort();
    result.initValue(initialState);
    result.completeInit();
    assert Asserts.isTrue(result.isInitialized());
    return result;
  }

  public static BoolPort createEnabled() {
    return create(true);
  }

  public static BoolPort createDisabled() {
    return create(false);
  }

  public static BoolPort createNamedEnabled(String name) {
    final BoolPort result = create(true);
    // Naming happens after completeInit, on an already initialized port.
    result.setName(name);
    return result;
  }

  public static BoolPort createNamedDisabled(String name) {
    final BoolPort result = create(false);
    result.setName(name);
    return result;
  }

  protected BoolPort() {}

  protected final void initValue(boolean value) {
    super.initPort(value);
    finishPortSetup();
  }

  @Override
  public String getTypeCode() {
    return "i1";
  }

  @Override
  public boolean isBooleanPort() {
    return true;
  }

  @Override
  protected String getDescription() {
    // Reads "Bool in" or "Bool out" depending on isInput.
    return "Bool " + (isInput() ? "in" : "out");
  }
}
