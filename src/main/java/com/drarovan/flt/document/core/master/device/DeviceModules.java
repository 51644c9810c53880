package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * The modules of a device: the device nodes among its own children, in the order it holds them.
 */
public interface DeviceModules {

    /** The module nodes of the device (each a DeviceNode). */
    List getNodes();
}
