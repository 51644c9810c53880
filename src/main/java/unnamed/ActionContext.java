package unnamed;

/**
 * The context an action runs in: the project it acts on and the object it targets.
 */
public interface ActionContext {

    Project getProject();

    /** The object the action targets, or null. */
    Object getTarget();
}
