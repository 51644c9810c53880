package unnamed;

/**
 * The size hint of a part that takes all the room there is but never less than it asks for.
 */
public final class GrowSize implements SizePolicy {
    private static final GrowSize INSTANCE = new GrowSize();

    private GrowSize() {
    }

    public static GrowSize get() {
        return INSTANCE;
    }

    @Override
    public long size(long available, long preferred) {
        return Math.max(available, preferred);
    }
}
