package unnamed;

/**
 * The size rule of a part that grows and shrinks with the room its container has.
 */
public final class FlexibleSize implements SizePolicy {
    private static final FlexibleSize INSTANCE = new FlexibleSize();

    private FlexibleSize() {
    }

    public static FlexibleSize fill() {
        return INSTANCE;
    }

    public static FlexibleSize instance() {
        return INSTANCE;
    }

    @Override
    public long size(final long available, final long preferred) {
        return available;
    }
}
