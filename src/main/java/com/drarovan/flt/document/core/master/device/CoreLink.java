package com.drarovan.flt.document.core.master.device;

import unnamed.BaseComponent;

/**
 * Component level of the device proxy classes: the link from a proxy to the core object it
 * stands for.
 */
public abstract class CoreLink extends BaseComponent {

    protected CoreLink() {
    }
}
