package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link DoubleValueMap} kept in a hash map; a key put twice keeps the later value.
 */
public class DoubleValueHashMap implements DoubleValueMap {
    private final Map<Object, Double> values;

    public DoubleValueHashMap(int initialSize) {
        values = new HashMap<>(Math.max(16, initialSize * 2));
    }

    @Override
    public void put(Object key, double value) {
        values.put(key, Double.valueOf(value));
    }

    @Override
    public double get(Object key) {
        final Double value = values.get(key);
        return value != null ? value.doubleValue() : 0.0;
    }
}
