package com.drarovan.flt.prefs;

import java.util.List;

/**
 * A setting of a controller that names one of the ports or values available: the name stored,
 * and the target found for it among those available.
 */
public class SettingSlot {

    private final String name;
    private Object target;
    private boolean disposed;

    public static SettingSlot create(String name) {
        return new SettingSlot(name);
    }

    protected SettingSlot(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The available item the name stands for, or null when there is none. */
    public Object getTarget() {
        return target;
    }

    /** Finds the target among the available names; true when it changed. */
    public boolean update(List available) {
        final Object found = available != null && available.contains(name) ? name : null;
        final boolean changed = found == null ? target != null : !found.equals(target);
        target = found;
        return changed;
    }

    public void dispose() {
        disposed = true;
        target = null;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
