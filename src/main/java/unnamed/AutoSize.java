package unnamed;

/**
 * A size that follows the content's natural size.
 */
public final class AutoSize implements SizePolicy {

    private static final AutoSize INSTANCE = new AutoSize();

    private AutoSize() {
    }

    public static AutoSize get() {
        return INSTANCE;
    }

    /** The content's natural size. */
    @Override
    public long size(long available, long preferred) {
        return preferred;
    }
}
