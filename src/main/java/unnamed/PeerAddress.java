package unnamed;

/**
 * Network node for one peer address; build it with create, not the constructor.
 */
public class PeerAddress extends NetworkNode {

	public static PeerAddress create(NetworkPeer network_, String address_) {
		final PeerAddress result = new PeerAddress();
		result.initialize(network_, address_);
		result.finishInitialization();
		assert NetworkAsserts.check(result.validate());
		return result;
	}

	protected PeerAddress() {
	}

	protected final void initialize(NetworkPeer network_,
			String address_) {
		initializePeer(network_, address_);
	}
}
