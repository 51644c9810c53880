/*
 * Builds a network endpoint tied to a core node, taking its host address from the node's
 * connection when one exists. create runs initialize and then completeInit before asserting the
 * peer is initialized. initialize checks its arguments, configures the endpoint and stores the
 * node for getHostCore.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;

import java.net.InetAddress;

public class NetworkPeer
extends NetworkEndpoint {
    private CoreNode hostCore;
    static final boolean assertionsDisabled = !NetworkPeer.class.desiredAssertionStatus();

    public static NetworkPeer create(String name, int port, String description, String id, CoreNode node, int mode) {
        NetworkPeer networkPeer = new NetworkPeer();
        networkPeer.initialize(name, port, description, id, node, mode);
        networkPeer.completeInit();
        if (!assertionsDisabled && !Invariants.check(networkPeer.isInitialized())) {
            throw new AssertionError();
        }
        return networkPeer;
    }

    protected NetworkPeer() {
    }

    protected final void initialize(String name, int port, String description, String id, CoreNode node, int mode) {
        if (!assertionsDisabled && !Invariants.check(name != null && !name.isEmpty())) {
            throw new AssertionError();
        }
        // Name and id must be non-empty and node non-null; these are checked only when assertions
        // are on.
        if (!assertionsDisabled && !Invariants.check(id != null && !id.isEmpty())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants.check(node != null)) {
            throw new AssertionError();
        }
        NodeConnection connection = NodeConnection.forNode(node);
        // Falls back to "master" when the node has no known address
        String hostAddress = "master";
        if (connection != null) {
            InetAddress address = connection.getAddress();
            if (address != null) {
                hostAddress = address.getHostAddress();
            }
        }
        this.configure(name, port, id, description, hostAddress, mode);
        this.hostCore = node;
    }

    public CoreNode getHostCore() {
        return this.hostCore;
    }

    public void setHostCore(CoreNode node) {
        // The host may be set only once; because initialize already stores a node, this fails its
        // first assertion on any peer built by create when assertions are on.
        if (!assertionsDisabled && !Invariants.check(this.hostCore == null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants.check(node != null)) {
            throw new AssertionError();
        }
        this.hostCore = node;
    }
}
