package unnamed;

/**
 * The size rule of a part that takes all the room its container has left.
 */
public final class FillSize implements SizePolicy {
    private static final FillSize INSTANCE = new FillSize();

    private FillSize() {
    }

    public static FillSize get() {
        return INSTANCE;
    }

    public static FillSize instance() {
        return INSTANCE;
    }

    public static FillSize create() {
        return INSTANCE;
    }

    /** All the room there is. */
    @Override
    public long size(long available, long preferred) {
        return available;
    }
}
