package com.drarovan.flt.document.core.master.device;

import unnamed.AtomObserver;
import unnamed.Device2;

/**
 * Descriptor of the devices that act on a target: it names the property the target is kept
 * under.
 */
public class StateParameter extends NestedDeviceChainContainerType {

    public static final StateParameter INSTANCE = new StateParameter();

    private AtomObserver targetProperty;

    private StateParameter() {
        super("targeted_device", 0);
    }

    public AtomObserver getTargetProperty() {
        if (targetProperty == null)
            targetProperty = new AtomObserver("target", 1, this, null, new Object[0], false);
        return targetProperty;
    }
}
