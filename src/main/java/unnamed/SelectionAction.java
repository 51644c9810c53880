/*
 * Selection actions are named toggle window actions, each bound to an optional selection kind. All
 * thirteen shared constants pass a null kind, so getKind returns null for them, and each works on
 * any kind.
 */
package unnamed;

/**
 * An action that changes a selection, for the selection kind it belongs to.
 */
public class SelectionAction extends ToggleWindowAction {
  /**
   * The select_ and extend_ names share the targets current, previous, end, range and loop; first,
   * last and all appear only among the extend_ actions.
   */
  public static final SelectionAction SELECT_CURRENT = new SelectionAction("select_current", null);
  public static final SelectionAction SELECT_PREVIOUS = new SelectionAction("select_previous", null);
  public static final SelectionAction SELECT_END = new SelectionAction("select_end", null);
  public static final SelectionAction SELECT_RANGE = new SelectionAction("select_range", null);
  public static final SelectionAction SELECT_LOOP = new SelectionAction("select_loop", null);
  public static final SelectionAction EXTEND_CURRENT = new SelectionAction("extend_current", null);
  public static final SelectionAction EXTEND_PREVIOUS = new SelectionAction("extend_previous", null);
  public static final SelectionAction EXTEND_FIRST = new SelectionAction("extend_first", null);
  public static final SelectionAction EXTEND_LAST = new SelectionAction("extend_last", null);
  public static final SelectionAction EXTEND_END = new SelectionAction("extend_end", null);
  public static final SelectionAction EXTEND_RANGE = new SelectionAction("extend_range", null);
  public static final SelectionAction EXTEND_LOOP = new SelectionAction("extend_loop", null);
  public static final SelectionAction EXTEND_ALL = new SelectionAction("extend_all", null);

  /**
   * Null stands for any kind; it is fixed at construction.
   */
  private final Object kind;

  public SelectionAction(String name, Object kind) {
    // Every selection action passes true as the parent's flag, whatever its name or kind.
    super(name, true);
    this.kind = kind;
  }

  /** The kind of selection the action works on, or null for any. */
  public Object getKind() {
    return kind;
  }
}
