package com.drarovan.flt.document.core.master.device;

import unnamed.UuidObject;

/**
 * A parameter of a device: a snapshot of its state, which carries its id, and its version.
 */
public interface ParamItem {

    UuidObject createStateSnapshot();

    int getVersion();
}
