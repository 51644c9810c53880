package com.drarovan.flt.device;

/**
 * A reference to the kind of device a device instance is: a native device or a plug-in. Two
 * references match when they name the same kind of device.
 */
public abstract class DeviceRef implements DeviceEntry {

    /** What identifies the referenced kind of device, such as its id. */
    protected abstract Object identity();

    public boolean matches(DeviceRef other) {
        return other != null && other.getClass() == getClass() && other.identity().equals(identity());
    }

    public boolean matches(Object other) {
        return other instanceof DeviceRef && matches((DeviceRef) other);
    }

    @Override
    public boolean equals(Object o) {
        return matches(o);
    }

    @Override
    public int hashCode() {
        return identity().hashCode();
    }

    @Override
    public String toString() {
        return identity().toString();
    }
}
