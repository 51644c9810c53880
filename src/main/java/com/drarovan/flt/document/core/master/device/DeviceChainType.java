package com.drarovan.flt.document.core.master.device;

import unnamed.Device2;

/**
 * Element type of the device chain references; ELEMENT_TYPE is its singleton.
 */
public class DeviceChainType extends Device2 {

    public static final DeviceChainType INSTANCE = new DeviceChainType("device_chain_type", 0);
    public static final DeviceChainType ELEMENT_TYPE = INSTANCE;

    protected DeviceChainType(String name, int id) {
        super(name, id);
    }
}
