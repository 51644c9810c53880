package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * A map from int keys to double values, read without boxing.
 */
public interface IntDoubleMapBase extends DoubleValueBase, Map {

    boolean isEmpty();

    boolean containsValue(double value);

    SlotSet intKeySet();

    DoubleValueSetBase valueSet();

    FastEntrySet intDoubleEntrySet();

    /** The entries, with an iterator that may hand out one reused entry object. */
    interface FastEntrySet extends Set {

        FastEntryIterator fastIterator();
    }
}
