package unnamed;

/**
 * Module named "float_checks", and the checks its classes use inside assert statements: a failed
 * check is logged and returns false.
 */
public class Checks3 extends Module {

  public static boolean check(boolean condition) {
    return Assert.check(condition);
  }

  public static boolean require(boolean condition) {
    return Assert.check(condition);
  }

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("float_checks") == null) {
      registry.addModule(new Checks3());
    }
  }

  private Checks3() {
    super("float_checks");
  }
}
