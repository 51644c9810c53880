package unnamed;

/**
 * A height in pixels that a component asks for, as its minimum or preferred height.
 */
public class Height implements SizePolicy {
    private final long value;

    public Height(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    /** This height, whatever room there is. */
    @Override
    public long size(long available, long preferred) {
        return value;
    }
}
