package com.drarovan.flt.document.core.master.device;

import unnamed.ParameterValue;

/**
 * A device known by a name, whose parameters can be read by index.
 */
public interface LabeledDevice {

    String getName();

    ParameterValue getParameter(int index);
}
