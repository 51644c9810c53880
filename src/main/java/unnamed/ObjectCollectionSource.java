package unnamed;

/**
 * Collection source marker type for object collections.
 */
public interface ObjectCollectionSource extends MeterSource, PropertySource {
    /** The current value, which value formats take their display range from. */
    double getDoubleValue();

    void setDoubleValue(double value);

    /** The lower end of the value's range, which value formats scale to; null when it is open. */
    Number getMinValue();

    /** The upper end of the value's range; null when it is open. */
    Number getMaxValue();
}
