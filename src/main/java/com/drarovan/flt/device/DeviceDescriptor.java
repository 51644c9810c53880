package com.drarovan.flt.device;

/**
 * The description of a kind of device, known by its id: its settings, default preset and default
 * mapping are kept in folders named by the id.
 */
public interface DeviceDescriptor extends DeviceDefinition {
}
