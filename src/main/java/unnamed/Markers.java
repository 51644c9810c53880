package unnamed;

/**
 * One of the descriptors of a chain selection: the descriptor of the chain's markers.
 */
public final class Markers extends Descriptor {

    private Markers() {
        super("chain_markers", 0);
    }

    public static Markers createDefault() {
        return new Markers();
    }
}
