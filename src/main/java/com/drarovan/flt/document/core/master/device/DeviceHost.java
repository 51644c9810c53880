package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * What holds the devices of a chain or slot.
 */
public interface DeviceHost extends unnamed.ParamSet {

    int size();

    /** Inserts the device at the index; the callback hears of the outcome. */
    void insert(Object device, int index, boolean select, Object callback);

    void addChild(Object listener, Object device);

    void reportError(Object context, String message);

    /** The devices held, in order. */
    List getDevices();
}
