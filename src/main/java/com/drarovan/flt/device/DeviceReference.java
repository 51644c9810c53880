package com.drarovan.flt.device;

import java.util.UUID;

/**
 * A reference to one device by the id of its kind and its index among the devices of that kind.
 */
public class DeviceReference {

    private final UUID id;
    private final int index;

    public DeviceReference(UUID id, int index) {
        this.id = id;
        this.index = index;
    }

    public UUID getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public boolean matches(DeviceReference other) {
        return other != null && other.index == index && (id == null ? other.id == null : id.equals(other.id));
    }

    @Override
    public String toString() {
        return id + "#" + index;
    }
}
