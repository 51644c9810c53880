package unnamed;

/**
 * An application action, found by its id: a menu or toolbar command with a localized title, an
 * optional icon and group, and whether it may run while a preflight recording is going on.
 */
public class ToggleWindowAction implements MenuSelection, Action {
  private final String name;
  private final String iconPath;
  private final CommandSource source;
  private final ActionGroup group;
  private final boolean allowedWhileRecording;
  private FocusKind focusKind;

  public ToggleWindowAction(String name) {
    this(name, (String) null, false);
  }

  public ToggleWindowAction(String name, boolean allowedWhileRecording) {
    this(name, (String) null, allowedWhileRecording);
  }

  public ToggleWindowAction(String name, String iconPath, boolean allowedWhileRecording) {
    this(name, null, iconPath, null, allowedWhileRecording);
  }

  public ToggleWindowAction(String name, ActionGroup group) {
    this(name, group, null, null, false);
  }

  public ToggleWindowAction(String name, ActionGroup group, String iconPath) {
    this(name, group, iconPath, null, false);
  }

  public ToggleWindowAction(String name, CommandSource source, boolean allowedWhileRecording) {
    this(name, null, null, source, allowedWhileRecording);
  }

  /** An action that acts on the part of the window that has the focus kind. */
  public ToggleWindowAction(String name, FocusKind focusKind, boolean allowedWhileRecording) {
    this(name, null, null, null, allowedWhileRecording);
    this.focusKind = focusKind;
  }

  private ToggleWindowAction(String name, ActionGroup group, String iconPath, CommandSource source,
      boolean allowedWhileRecording) {
    this.name = name;
    this.group = group;
    this.iconPath = iconPath;
    this.source = source;
    this.allowedWhileRecording = allowedWhileRecording;
    if (group != null) group.add(this);
    if (name != null) BY_ID.putIfAbsent(name, this);
  }

  /** Every action made, by id; the first action made under an id keeps it. */
  private static final java.util.Map<String, ToggleWindowAction> BY_ID = new java.util.concurrent.ConcurrentHashMap<>();

  /** The action with the id, or null when none was made. */
  public static ToggleWindowAction forId(final String id) {
    return id != null ? BY_ID.get(id) : null;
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

  /** The group the action is listed in, or null. */
  public ActionGroup getGroup() {
    return group;
  }

  public String getIconPath() {
    return iconPath;
  }

  /** The focus kind the action acts on, or null for one that acts whatever has the focus. */
  public FocusKind getFocusKind() {
    return focusKind;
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
