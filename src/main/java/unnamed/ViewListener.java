package unnamed;

/**
 * A listenable list of the routing entries a view shows.
 */
public interface ViewListener {

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int size();

    /** The routing entry (a RoutingEntry) at the index. */
    Object get(int index);
}
