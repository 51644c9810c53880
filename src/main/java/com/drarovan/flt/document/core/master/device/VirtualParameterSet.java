package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * The parameters a device shows that are made from other parameters.
 */
public interface VirtualParameterSet {

    List getParameters();
}
