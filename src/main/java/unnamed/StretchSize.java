package unnamed;

/**
 * The size rule of a part that stretches with its container beyond the size its content asks.
 */
public final class StretchSize {
    private static final StretchSize INSTANCE = new StretchSize();

    private StretchSize() {
    }

    public static StretchSize instance() {
        return INSTANCE;
    }
}
