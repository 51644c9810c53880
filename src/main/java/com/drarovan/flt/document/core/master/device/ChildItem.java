package com.drarovan.flt.document.core.master.device;

import unnamed.UuidObject;

/**
 * An item nested in a device: the object that carries its id, and the version of its state.
 */
public interface ChildItem {

    UuidObject getId();

    int getVersion();
}
