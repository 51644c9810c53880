package unnamed;

/**
 * The size rule of a part that takes all the room its container has left.
 */
public final class FillSize {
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
}
