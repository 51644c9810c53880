/*
 * Wraps the UUID of an application device. Equality, hash and text form all derive from that id
 * alone, so two instances with the same UUID are interchangeable as map keys.
 */
package com.drarovan.flt.device;

import java.util.UUID;

/**
 * Names a device of the application itself by its id.
 */
public final class NativeDeviceId implements DeviceEntry {

    private final UUID id;

    public NativeDeviceId(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NativeDeviceId && ((NativeDeviceId) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
