package unnamed;

/**
 * One of the descriptors of a chain selection: the descriptor of the chain's items.
 */
public final class Descriptors {

    private Descriptors() {
    }

    public static Descriptors createDefault() {
        return new Descriptors();
    }
}
