package unnamed;

import com.drarovan.ramona.protocol.Connection;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ServerConnectionRegistry {

    protected ServerConnectionRegistry(String name, String label) {
        this.label = label;
        this.name = name;
    }

    /**
     * detach(): Detaches this registry from its parent group, if any.
     */
    public void detach() {
        if (parent != null) {
            parent.detach(this);
        }
    }

    /**
     * getParent(): Returns the parent connection group
     * for this registry, or null if this object isn't associated
     * with any group.
     *
     * @return The parent connection group, or null
     */
    public ConnectionGroup getParent() {
        return parent;
    }

    /**
     * getSlot(): Returns the assigned slot for this object. This object
     * must be attached to a parent.
     *
     * @return The assigned slot index.
     */
    public int getSlot() {
        assert ServerAssertions.checkServer(parent != null);
        return slot;
    }

    /**
     * getLabel(): Returns the label that is used to identify this object.
     * There is no guarantee for the uniqueness of this string.
     *
     * @return The label of this registry.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Returns the name.
     *
     * @return Returns the name.
     */
    public final String getName() {
        return name;
    }

    /**
     * closeAll(): Closes all connections that are associated with this
     * connections registry and refuses further connections.
     */
    public void closeAll() {
        // Sets closed under the lock so later accepts are refused; a snapshot array is closed so
        // connections may remove themselves mid-loop.
        synchronized (connections) {
            closed = true;
            Connection[] conArray = (Connection[]) connections.toArray(new Connection[connections.size()]);
            for (Connection connection : conArray) {
                connection.close();
            }
        }
    }

    /**
     * stopAll(): Stops all connections that are associated with this
     * connection registry.
     */
    public void stopAll() {
        Connection[] conns;
        synchronized (connections) {
            // Stops run outside the lock on a snapshot, so a stopping connection can call
            // removeConnection without holding it.
            conns = (Connection[]) connections.toArray(new Connection[connections.size()]);
        }
        for (Connection conn : conns) {
            assert ServerAssertions.checkServer(conn != null);
            conn.stop();
        }
    }

    /**
     * shutdown(): closes and stops all connections
     * associated with this instance.
     *
     */
    public void shutdown() {
        // Close runs first so no new connection arrives while others are being stopped.
        closeAll();
        stopAll();
    }

    /**
     * accept(): Accepts an incoming connection request on the
     * given socket.
     *
     * @param socket The socket for the new connection to use
     */
    protected void accept(Socket socket)
        throws IOException {
        // The closed flag is read and the list updated while locking connections, like the
        // other list methods.
        synchronized (connections) {
            if (closed) {
                socket.close();
                return;
            }
            Connection connection = createConnection(socket);
            assert ServerAssertions.checkServer(connection != null);
            connections.add(connection);
        }
    }

    /**
     * removeConnection(): Removes a given connection from the internal list.
     *
     * @param connection The connection to be forgotten
     */
    public void removeConnection(Connection connection) {
        assert ServerAssertions.checkServer(connection != null);
        // The membership check runs before taking the lock.
        assert ServerAssertions.checkServer(connections.contains(connection));
        synchronized (connections) {
            connections.remove(connection);
        }
    }

    /**
     * getConnections(): Gets a list with all connections that are
     * currently associated with this registry. The resulting list
     * is not a direct view onto the internal representation but a
     * snapshot copy.
     *
     * @return the list with all current connections.
     */
    public List getConnections() {
        synchronized (connections) {
            return new ArrayList(connections);
        }
    }

    /**
     * collectConnections(): Adds all connections of a given type to the
     * given list.
     */
    public void collectConnections(
                                     Class wanted,
                                     List list
    ) {
        synchronized (connections) {
            // Matches subclasses too, since assignability is tested against each runtime class.
            for (Connection map : (List<Connection>) connections) {
                if (wanted.isAssignableFrom(map.getClass())) {
                    list.add(map);
                }
            }
        }
    }

    /**
     * Attaches this instance to its parent group and assigns its slot.
     *
     * @param newParent The new parent group, must not be null.
     * @param newSlot   The new slot; this object must not be
     *                  registered.
     */
    protected void attach(ConnectionGroup newParent, int newSlot) {
        // Only an unattached registry may attach; detach first when moving it to another group.
        assert ServerAssertions.checkServer(parent == null);
        assert ServerAssertions.checkServer(newParent != null);
        parent = newParent;
        slot = newSlot;
    }

    /**
     * release(): Closes all connections and detaches this registry
     * from its current parent.
     */
    protected void release(ConnectionGroup incomingParent) {
        assert ServerAssertions.checkServer(parent != null);
        // Only the current parent may release, and all connections are closed before the link is
        // cleared.
        assert ServerAssertions.checkServer(parent == incomingParent);
        closeAll();
        parent = null;
    }

    /**
     * Factory method to create connections. This method is invoked when a new
     * connection is accepted.
     *
     * @return A newly instantiated connection object.
     */
    protected abstract Connection createConnection(Socket socket)
        throws IOException;


    private ConnectionGroup parent;

    private int slot;

    private String label;

    private final String name;

    private boolean closed;

    /**
     * Guards itself: this list is the lock object for the synchronized blocks.
     */
    private final List connections = new ArrayList();
    /**
     * Returns an unmodifiable view of the connection map.
     *
     * @return Returns the connection map.
     */
    public Map getConnectionMap() {
        return Collections.unmodifiableMap(connectionMap);
    }
    private final Map connectionMap = new HashMap();
}
