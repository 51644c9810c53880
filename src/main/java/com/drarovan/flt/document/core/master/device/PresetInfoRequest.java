package com.drarovan.flt.document.core.master.device;

import unnamed.PresetInfo;

/**
 * Asks a device for the information of its current preset; the device fills it in.
 */
public class PresetInfoRequest extends PresetInfo {

    private final ChainDevice device;

    public PresetInfoRequest(ChainDevice device) {
        this.device = device;
    }

    public ChainDevice getDevice() {
        return device;
    }
}
