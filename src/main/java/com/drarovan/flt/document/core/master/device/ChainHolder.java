package com.drarovan.flt.document.core.master.device;

import unnamed.BaseHandle;

/**
 * A handle that holds one chain of a container; its slots are the chain's inputs.
 */
public abstract class ChainHolder extends BaseHandle {

    protected ChainHolder() {
    }
}
