package com.drarovan.flt.document.core.master.device;

import unnamed.BaseHandle;
import unnamed.ChildKey;

/**
 * A handle that is a member of a container handle, found in it by its key.
 */
public abstract class ChildHandle extends BaseHandle implements ChildKey {

    protected ChildHandle() {
    }
}
