package com.drarovan.flt.document.core.master.device;

import java.util.List;

import unnamed.BaseObject;
import unnamed.ProjectBase;

/**
 * A chain of devices as a model object: its devices by index, and inserting a device from a file.
 */
public abstract class DeviceChainNode extends BaseObject implements DeviceChain {

    /**
     * The devices of the chain; the valid indices of getDeviceAt.
     */
    public List getRoot() {
        return getDevices();
    }

    public int getCount() {
        return getDevices().size();
    }

    public ChainDevice getDeviceAt(int index) {
        return getDevice(index);
    }

    /** The track the chain lies in: its nearest Track2 ancestor, or null when detached. */
    @Override
    public unnamed.Track2 getTrack() {
        return findAncestor(unnamed.Track2.class);
    }

    /**
     * Loads the device file and inserts the device at the index; the request is completed with
     * the inserted device, or with the error that stopped the load.
     */
    public abstract void insertFile(String path, int index, ProjectBase request);
}
