package com.drarovan.flt.document.core.master.device;

/**
 * A rename of a device waiting in the device's delayed queue; a later rename replaces it.
 */
public class RenameTask implements Runnable {

    private final ChainDevice device;
    private final String newName;

    public RenameTask(ChainDevice device, String newName) {
        this.device = device;
        this.newName = newName;
    }

    @Override
    public void run() {
        device.renameDevice(newName);
    }
}
