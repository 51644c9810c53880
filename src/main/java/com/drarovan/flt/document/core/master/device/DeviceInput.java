package com.drarovan.flt.document.core.master.device;

import unnamed.InputRef;

/**
 * A named input of a device, such as its sidechain input.
 */
public interface DeviceInput extends InputRef {

    String getName();
}
