package com.drarovan.flt.document.core.master.device;

/**
 * The part of a device that holds its child devices, such as its layers or its MIDI mappings.
 */
public interface ChildContainer {
}
