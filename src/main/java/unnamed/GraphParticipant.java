package unnamed;

/**
 * A device that takes part in the connection graph of a device chain.
 */
public interface GraphParticipant {

    /**
     * Adds what this device contributes to the graph in the given pass: its objects, or its
     * connections from parent. Returns the object later connections attach to, or null.
     */
    BaseObject collectConnections(ConnectionGraph graph, BaseObject parent, VisitKind phase);

    /** Places the device's vertices on the observer's layers, from the given position on. */
    void updateGraphLayout(ConnectionGraph observer, int x, int y);

    /** Adds the element to the next rebuild of the graph; null only asks for a rebuild. */
    void queueUpdate(Refreshable element);

    /** Asks for the order of the device's items to be brought up to date once. */
    void scheduleUpdate();
}
