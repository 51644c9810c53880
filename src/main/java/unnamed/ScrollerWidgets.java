package unnamed;

/**
 * Module named "scroller_widgets", which holds the scroller widget types. Registering it twice in one registry is a no-op.
 */
public class ScrollerWidgets extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("scroller_widgets") == null) {
      registry.addModule(new ScrollerWidgets());
    }
  }

  private ScrollerWidgets() {
    super("scroller_widgets");
  }
}
