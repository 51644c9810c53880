package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.NamedValue;

import unnamed.BaseHandle;

/**
 * A parameter of a device, as a handle of the device graph: whether it is shown, the device that
 * owns it, and the id of that device's state.
 */
public abstract class Parameter extends BaseHandle {
    private boolean hidden;

    protected Parameter() {
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isVisible() {
        return !hidden;
    }

    public abstract Owner getOwner();

    /** The current state of the owning device, as a snapshot. */
    public abstract Snapshot createStateSnapshot();

    /** The device a parameter belongs to: it finds its named values. */
    public interface Owner extends unnamed.DeviceMarker5 {
        NamedValue getNamed(String name);
    }

    /** A snapshot of a device's state, named by the device's id. */
    public static final class Snapshot {
        private final String id;

        public Snapshot(final String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
