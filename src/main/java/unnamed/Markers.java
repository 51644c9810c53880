package unnamed;

/**
 * One of the descriptors of a chain selection: the descriptor of the chain's markers.
 */
public final class Markers {

    private Markers() {
    }

    public static Markers createDefault() {
        return new Markers();
    }
}
