package unnamed;

/**
 * Module named "widget_theme", which holds the widget theme types. Registering it twice in one registry is a no-op.
 */
public class WidgetThemeModule extends Module {

  public static void register(ModuleRegistry registry) {
    if (registry.getModule("widget_theme") == null) {
      registry.addModule(new WidgetThemeModule());
    }
  }

  private WidgetThemeModule() {
    super("widget_theme");
  }
}
