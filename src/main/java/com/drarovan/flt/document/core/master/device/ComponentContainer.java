package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.NamedValue;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseHandle;

/**
 * The components of a device, in order: the parameters and nodes that a converter maps by name.
 */
public class ComponentContainer {

    private final List<BaseHandle> handles = new ArrayList<>();

    public ComponentContainer() {
    }

    public List<BaseHandle> getHandles() {
        return handles;
    }

    /**
     * The component with the given name, or null.
     */
    public NamedValue findByName(final String name) {
        for (final BaseHandle h : handles) {
            if (name.equals(h.getNameRaw()) && h instanceof NamedValue)
                return (NamedValue) h;
        }
        return null;
    }
}
