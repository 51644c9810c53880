package unnamed;

/**
 * The sizes a resizable panel may take: at least the minimum and at most the maximum, in pixels.
 */
public class SizeRange implements SizePolicy {
    private final long minimum;
    private final long maximum;

    public SizeRange(long minimum, long maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public long getMinimum() {
        return minimum;
    }

    public long getMaximum() {
        return maximum;
    }

    /** The size brought into the range. */
    public long clamp(long size) {
        return Math.max(minimum, Math.min(maximum, size));
    }

    /** The preferred size, kept within the range. */
    @Override
    public long size(long available, long preferred) {
        return clamp(preferred);
    }
}
