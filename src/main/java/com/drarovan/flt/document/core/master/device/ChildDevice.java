package com.drarovan.flt.document.core.master.device;

/**
 * A device placed in the grid of another device.
 */
public interface ChildDevice {

    int getX();

    int getY();

    /** The path by which the value is found from this device. */
    String nameOf(Object value);

    /** This device as the type, or null. */
    Object getAs(Class type);

    /** The object at the path below this device, as the type, or null. */
    Object getAs(String path, Class type) throws com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
}
