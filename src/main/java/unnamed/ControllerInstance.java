package unnamed;

/**
 * A controller attached to a project, refreshed when the project's devices change.
 */
public interface ControllerInstance {

    void refresh();
}
