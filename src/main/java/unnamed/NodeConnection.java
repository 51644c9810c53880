package unnamed;

import com.drarovan.ramona.core.CoreNode;

import java.net.InetAddress;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The network connection a core node is reached through: the address of its host. Connections
 * are kept per node; a node nobody connected has none.
 */
public final class NodeConnection {

    private static final Map<CoreNode, NodeConnection> CONNECTIONS = new WeakHashMap<CoreNode, NodeConnection>();

    private final InetAddress address;

    public NodeConnection(final InetAddress address) {
        this.address = address;
    }

    /** Records the connection the node is reached through. */
    public static synchronized void register(final CoreNode node, final NodeConnection connection) {
        CONNECTIONS.put(node, connection);
    }

    /** The connection of the node, or null when it has none. */
    public static synchronized NodeConnection forNode(final CoreNode node) {
        return CONNECTIONS.get(node);
    }

    /** The host address, or null when it is not known. */
    public InetAddress getAddress() {
        return address;
    }
}
