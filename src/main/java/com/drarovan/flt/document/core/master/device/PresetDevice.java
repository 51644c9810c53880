package com.drarovan.flt.document.core.master.device;

/**
 * TODO
 */
public interface PresetDevice {
}
