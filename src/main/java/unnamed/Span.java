package unnamed;

/**
 * A size in pixels that an I/O slot asks for along its axis, as its minimum or preferred size.
 */
public class Span implements SizePolicy {
    private final long value;

    public Span(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    /** This size, whatever room there is. */
    @Override
    public long size(long available, long preferred) {
        return value;
    }
}
