package com.drarovan.flt.document.core.master.device;

/**
 * A handle of a device that lives outside the graph's host; the graph routes no source through
 * it unless the host owns it.
 */
public interface ExternalDevice {
}
