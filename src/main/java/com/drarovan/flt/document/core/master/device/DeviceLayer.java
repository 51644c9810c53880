package com.drarovan.flt.document.core.master.device;

import unnamed.BaseObject;
import unnamed.LayerRef;

/**
 * One layer of a layer device: a named chain of devices.
 */
public class DeviceLayer extends BaseObject implements LayerRef {

    private String name;

    public DeviceLayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
