package com.drarovan.flt.document.core.master.device;

import unnamed.Callback2;

/**
 * What places one device into a chain: a device goes in at an index, and the index of a device
 * already in the chain tells where the next one goes.
 */
public interface DeviceInserter {

    /** The position of the device in the chain, or -1 when the chain does not hold it. */
    int indexOf(Object device);

    /**
     * Puts the device into the chain at index; the callback, when given, hears the device once it
     * is in.
     */
    void insertDevice(ChainDevice device, int index, boolean select, Callback2 callback);
}
