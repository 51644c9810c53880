package unnamed;

/**
 * The width of a range of values, which modulation amounts are measured against: a continuous
 * range (LevelParameter) or the range of an integer parameter.
 */
public interface ValueSpan
{
    /** The width of the range, max - min. */
    double getSize();
}
