package com.drarovan.flt.document.core.master.device;

/**
 * Base of the device proxy classes.
 */
public abstract class ProxyBase extends CoreLink {

    protected ProxyBase() {
    }
}
