package com.drarovan.flt.device;

/**
 * The definition a device was made from, known by its id.
 */
public interface DeviceDefinition {

    java.util.UUID getId();
}
