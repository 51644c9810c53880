package unnamed;

/**
 * Binds an action to the component that handles it.
 */
public class ActionBinding {
  private final Component component;
  private final ToggleWindowAction action;

  public ActionBinding(Component component, ToggleWindowAction action) {
    this.component = component;
    this.action = action;
  }

  public Component getComponent() {
    return component;
  }

  public ToggleWindowAction getAction() {
    return action;
  }
}
