package unnamed;

/**
 * A width in pixels that a component asks for, as its minimum or preferred width.
 */
public class Width implements SizePolicy {
    private final long value;

    public Width(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    /** This width, whatever room there is. */
    @Override
    public long size(long available, long preferred) {
        return value;
    }
}
