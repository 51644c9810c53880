package com.drarovan.flt.document.core.master.device;

/**
 * The facet of a device that may not be attached to others.
 */
public interface LockMarker {
}
