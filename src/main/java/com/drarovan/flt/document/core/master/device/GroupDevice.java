package com.drarovan.flt.document.core.master.device;

import unnamed.BaseHandle;

/**
 * A handle of a device that groups others, reached through a named value of its owner.
 */
public abstract class GroupDevice extends BaseHandle {

    protected GroupDevice() {
    }
}
