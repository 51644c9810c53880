package com.drarovan.flt.device;

/**
 * A reference to a device by the handle its host gave it. A handle is attached while its device
 * lives in a document, and pinned while something holds on to it.
 */
public class DeviceHandle extends DeviceReference {

    private final Object handle;
    private boolean pinned;

    public DeviceHandle(Object handle, int index) {
        super(null, index);
        this.handle = handle;
    }

    public Object getHandle() {
        return handle;
    }

    public boolean isAttached() {
        return handle != null;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
