package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A cache of values for a known number of targets.
 */
public class ArrayTargetValueCache implements TargetValueCache {
    private final Map values;

    public ArrayTargetValueCache(final int size) {
        this.values = new IdentityHashMap(size);
    }

    /** The value kept for the target, or NaN. */
    @Override
    public double get(final Object target) {
        final Double value = (Double) values.get(target);
        return value == null ? Double.NaN : value.doubleValue();
    }

    @Override
    public void put(final Object target, final double value) {
        values.put(target, Double.valueOf(value));
    }
}
