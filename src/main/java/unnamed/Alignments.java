package unnamed;

/**
 * The alignments widgets are placed with.
 */
public final class Alignments {
    /** Centred. */
    public static final float DEFAULT = 0.5f;

    private Alignments() {
    }

    public static float defaults() {
        return DEFAULT;
    }
}
