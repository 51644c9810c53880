package unnamed;

/**
 * A core object: the concrete delegating object whose class is CoreObjectClass.
 */
public class CoreObject extends AbstractDelegatingObject implements TaskNode, RefreshableNode, ScheduledNode,
        ProgressNode, CancellableNode, OwnedNode {

    public CoreObject() {
    }
}
