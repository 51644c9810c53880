package unnamed;

/**
 * Maps objects to double values.
 */
public interface DoubleValueMap {
    void put(Object key, double value);

    /** The value of the key; 0 when it has none. */
    double get(Object key);
}
