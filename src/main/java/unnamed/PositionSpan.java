package unnamed;

/**
 * A position span, as the timeline code reads it.
 */
public interface PositionSpan {

    long getMinimum();

    long getMaximum();

    long getStart();

    long getEnd();

    long convert(long value);
}
