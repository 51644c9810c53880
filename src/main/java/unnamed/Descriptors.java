package unnamed;

/**
 * One of the descriptors of a chain selection: the descriptor of the chain's items.
 */
public final class Descriptors extends Descriptor {

    private Descriptors() {
        super("chain_items", 0);
    }

    public static Descriptors createDefault() {
        return new Descriptors();
    }
}
