package com.drarovan.flt.library.metadata.master;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The metadata values that a library file is saved with.
 */
public class MetadataValues {
    private final Map values = new LinkedHashMap();

    public void put(final String key, final Object value) {
        values.put(key, value);
    }

    public Object get(final String key) {
        return values.get(key);
    }

    /** The values as a metadata map of a file header. */
    public Map toMap() {
        return new LinkedHashMap(values);
    }
}
