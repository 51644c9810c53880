package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import com.drarovan.flt.prefs.ProfileDevice;

/**
 * Base of the panels that show one controller of the preferences: it holds the controller and its
 * definition, the panel's title, its value bindings and the actions it registered.
 */
public abstract class ControllerPanelBase extends Component
{
  /** The controller the panel shows. */
  protected ProfileDevice controller;
  /** The definition the controller runs, or null while none is loaded. */
  protected ControllerDefinition definition;

  private final SimpleValue title = new SimpleValue("");
  private final ValueBindings bindings = new ValueBindings();
  private final Map<Object, Runnable> actions = new LinkedHashMap<>();
  private boolean setUp;

  protected ControllerPanelBase()
  {
  }

  /** Prepares the panel; bindings and actions may be added from then on. */
  protected void setUp()
  {
    setUp = true;
  }

  public boolean isValid()
  {
    return setUp && controller != null;
  }

  /** The controller's settings are what the panel's expressions read, as "control_surface_settings". */
  protected void setProfileDevice(final ProfileDevice device)
  {
    this.controller = device;
    bindings.define("control_surface_settings", device);
  }

  public ProfileDevice getProfileDevice()
  {
    return controller;
  }

  /** Shows a new definition of the controller; subclasses rebuild their content. */
  protected void applyDevice(final ControllerDefinition newDefinition)
  {
    this.definition = newDefinition;
  }

  /** Shows the definition the controller runs now: its extension's, or else its driver's. */
  public void refresh()
  {
    applyDevice(controller.getExtension() != null ? controller.getExtension().definition() : controller.defaultDefinition());
  }

  public SimpleValue titleProperty()
  {
    return title;
  }

  /** Binds a widget property to a value for as long as the panel lives. */
  protected void bind(final Object property, final Object value)
  {
    bindings.bind(property, value);
  }

  protected void registerAction(final Object action, final Runnable handler)
  {
    actions.put(action, handler);
  }

  /** Runs the handler registered for the action; false when there is none. */
  public boolean runAction(final Object action)
  {
    final Runnable handler = actions.get(action);
    if (handler == null) {
      return false;
    }
    handler.run();
    return true;
  }

  protected Theme theme()
  {
    return (Theme) (Object) getTheme();
  }

  /** The spacing values of the theme the panel is drawn in. */
  protected ThemeMetrics metrics()
  {
    return getTheme().getMetrics();
  }

  /** The colour theme the panel is drawn in. */
  /** The panel colours the controller's widgets are drawn with. */
  protected ColorSource colors()
  {
    return getPalette();
  }

  protected boolean isDropEnabled()
  {
    return false;
  }

  /** Builds the context menu of a drop at x, y when drops are enabled. */
  public void showDropMenu(final ContentBuilder menu, final double x, final double y, final InputModifiers modifiers)
  {
    if (isDropEnabled()) {
      this.menu = menu;
      try {
        onDrop(menu, x, y, modifiers);
      } finally {
        this.menu = null;
      }
    }
  }

  /** Fills the context menu of a drop at x, y; the base panel offers the default actions only. */
  protected void onDrop(final ContentBuilder menu, final double x, final double y, final InputModifiers modifiers)
  {
    addDefaultActions();
  }

  /** Adds the actions the panel registered to the menu being built. */
  protected void addDefaultActions()
  {
    if (menu != null) {
      for (final Map.Entry<Object, Runnable> e : actions.entrySet()) {
        menu.addAction(String.valueOf(e.getKey()), e.getValue());
      }
    }
  }

  private ContentBuilder menu;
}
