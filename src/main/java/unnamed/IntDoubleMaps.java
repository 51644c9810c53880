/*
 * A static shortcut to a map's fast entry iterator.
 */
package unnamed;

/**
 * Helpers for int-to-double maps.
 */
public final class IntDoubleMaps {

    private IntDoubleMaps() {
    }

    public static FastEntryIterator fastIterator(IntDoubleMapBase map) {
        return map.intDoubleEntrySet().fastIterator();
    }
}
