package com.drarovan.flt.document.core.master.device;

import unnamed.Project;

/**
 * An element of a project that holds devices.
 */
public interface ProjectElement {

    Project getProject();

    /**
     * Takes the device out of this element; it stays alive when it is only moving.
     */
    void detachDevice(Device device, boolean dispose);
}
