package unnamed;

/**
 * One of the descriptors of a chain selection: the descriptor of the chain's tracked state.
 */
public final class Tracker {

    private Tracker() {
    }

    public static Descriptor create() {
        return new Descriptor("chain_tracker", 0);
    }
}
