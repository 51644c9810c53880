package unnamed;

/**
 * Integer bounds of a range.
 */
public interface IntRange extends RangeBase {

    int getMinimum();

    int getMaximum();
}
