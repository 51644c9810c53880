package com.drarovan.flt.device;

import java.util.UUID;

/**
 * The kind of a device, by the id of the device it is an instance of. A preset may be loaded into
 * a device of a matching type.
 */
public final class DeviceType {

    private final UUID id;

    public DeviceType(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }

    public boolean matches(DeviceType other) {
        return other != null && other.id.equals(id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceType && matches((DeviceType) o);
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
