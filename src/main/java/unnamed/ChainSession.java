package unnamed;

/**
 * The session a device chain is edited in: the routing of its audio and the objects selected in
 * it.
 */
public class ChainSession {

    private final SelectionModel selection = SelectionModel.create();
    private final Routing routing;

    public ChainSession(final Routing routing) {
        this.routing = routing;
    }

    /** The objects selected in the session. */
    public SelectionModel getSelection() {
        return selection;
    }

    public Routing getRouting() {
        return routing;
    }
}
