package unnamed;

/**
 * An application action, found by its id: a menu or toolbar command with a localized title, an
 * optional icon, and whether it may run while a preflight recording is going on.
 */
public class ToggleWindowAction {
  private final String name;
  private final String iconPath;
  private final CommandSource source;
  private final boolean allowedWhileRecording;

  public ToggleWindowAction(String name) {
    this(name, (String) null, false);
  }

  public ToggleWindowAction(String name, boolean allowedWhileRecording) {
    this(name, (String) null, allowedWhileRecording);
  }

  public ToggleWindowAction(String name, String iconPath, boolean allowedWhileRecording) {
    this.name = name;
    this.iconPath = iconPath;
    this.source = null;
    this.allowedWhileRecording = allowedWhileRecording;
  }

  public ToggleWindowAction(String name, CommandSource source, boolean allowedWhileRecording) {
    this.name = name;
    this.iconPath = null;
    this.source = source;
    this.allowedWhileRecording = allowedWhileRecording;
  }

  /** The action's id. */
  public String getName() {
    return name;
  }

  /** The localized title; an id without one is its own title. */
  public String getTitle() {
    final String title = AppContext.getString("action." + name + ".name");
    return title != null && !title.isEmpty() ? title : name;
  }

  public String getIconPath() {
    return iconPath;
  }

  public boolean isAllowedWhileRecording() {
    return allowedWhileRecording;
  }

  /** Whether the action stays enabled whatever the application's state is. */
  public boolean isAlwaysEnabled() {
    return false;
  }

  /** Runs the action through its command source, if it has one. */
  public void execute() {
    if (source != null) source.execute(this);
  }
}
