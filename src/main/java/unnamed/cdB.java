package unnamed;

/**
 * Module named "gui_preferences_widgets", which holds the widget types of the GUI preferences. Registering it twice in one registry is a no-op.
 */
public class cdB extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("gui_preferences_widgets") == null) {
      registry.addModule(new cdB());
    }
  }

  private cdB() {
    super("gui_preferences_widgets");
  }
}
