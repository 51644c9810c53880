package unnamed;

/**
 * A set of time ranges, such as the parts of a clip to stretch or shrink.
 */
public interface RangeSet {
}
