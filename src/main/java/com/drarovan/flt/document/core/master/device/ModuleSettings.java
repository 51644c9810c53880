package com.drarovan.flt.document.core.master.device;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The source settings of a grid module, by name; a module inserted after another takes over its
 * values.
 */
public class ModuleSettings {
    private final Map values = new LinkedHashMap();

    /** A copy of the values. */
    public Map getValues() {
        return new LinkedHashMap(values);
    }

    /** Replaces all values with the given ones. */
    public void setValues(final Map values) {
        this.values.clear();
        if (values != null) {
            this.values.putAll(values);
        }
    }

    /** Takes over the given values, keeping the others. */
    public void copyFrom(final Map values) {
        if (values != null) {
            this.values.putAll(values);
        }
    }

    public Object getValue(final String name) {
        return values.get(name);
    }

    public void setValue(final String name, final Object value) {
        values.put(name, value);
    }
}
