package com.drarovan.flt.document.core.master.device;

/**
 * The facet of a device that gives its modulations a default range of its own.
 */
public interface RangeOverride {

    /** The range a modulation of the device gets by default. */
    double getDefaultRange();
}
