package unnamed;

/**
 * A sample host node as it views itself through its type: the drop target widget that
 * AbstractHostNode's as-methods hand out. (TypedView is the type view of AbstractTypedBase.)
 */
public abstract class HostNodeView extends AbstractHostNode {

    protected HostNodeView() {
    }
}
