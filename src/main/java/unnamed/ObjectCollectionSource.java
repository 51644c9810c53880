package unnamed;

/**
 * Collection source marker type for object collections.
 */
public interface ObjectCollectionSource extends CollectionSource, PropertySource {
    /** The current value, which value formats take their display range from. */
    double getDoubleValue();

    void setDoubleValue(double value);
}
