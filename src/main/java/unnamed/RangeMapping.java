package unnamed;

/**
 * A mapping of a parameter onto part of its range, which can take over another's range.
 */
public interface RangeMapping {

    void copyFrom(RangeMapping source);

    /** Whether only part of the parameter's range is mapped. */
    boolean isRangeMapped();
}
