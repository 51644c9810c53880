package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Context2;

/**
 * A device of the model as its proxy sees it: the proxy node viewed as a context.
 */
public abstract class RamonaDevice extends AbstractDeviceProxy implements Context2 {

    protected RamonaDevice() {
    }
}
