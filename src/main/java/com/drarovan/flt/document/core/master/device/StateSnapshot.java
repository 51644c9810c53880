package com.drarovan.flt.document.core.master.device;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values of a device's state taken at one moment, to be put back later.
 */
public class StateSnapshot {

    private final Map<Object, Object> values = new LinkedHashMap<>();

    public void put(Object key, Object value) {
        values.put(key, value);
    }

    public Object get(Object key) {
        return values.get(key);
    }
}
