package com.drarovan.flt.document.core.master.device;

import unnamed.BaseComponent;

/**
 * Component level of the device node classes.
 */
public abstract class SelfNode extends BaseComponent {

    protected SelfNode() {
    }
}
