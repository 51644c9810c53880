package unnamed;

/**
 * A node of a network peer: the peer it belongs to and its address there.
 */
public class NetworkNode {

	private NetworkPeer peer;
	private String address;
	private boolean complete;

	protected NetworkNode() {
	}

	protected void initializePeer(NetworkPeer peer, String address) {
		this.peer = peer;
		this.address = address;
	}

	protected void finishInitialization() {
		complete = true;
	}

	/**
	 * Whether the node is set up with a peer and an address.
	 */
	public boolean validate() {
		return complete && peer != null && address != null && !address.isEmpty();
	}
}
