/*
 * A result callback for a device loaded from a file: on success it layers the loaded device with
 * the device that requested it, and on failure it only logs the error.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.CompletionListener;
import unnamed.Project;
import unnamed.ResultCallback;

/**
 * Receives a device loaded from a file and layers it with the device that asked for it.
 */
public class LayerLoader implements ResultCallback {

    private final ChainDevice device;
    private final Project project;
    private final boolean deferred;
    private final DeviceChain chain;
    private final CompletionListener listener;

    public LayerLoader(ChainDevice device, Project project, boolean deferred, DeviceChain chain,
        CompletionListener listener) {
        this.device = device;
        this.project = project;
        this.deferred = deferred;
        this.chain = chain;
        this.listener = listener;
    }

    @Override
    public void onResult(Object loaded) {
        // The result is ignored unless it is a chain device and the requesting device is still in
        // the same chain it was in when the load started. If the device was moved to another chain
        // or removed while loading, the loaded device is dropped.
        if (loaded instanceof ChainDevice && device.findAncestor(DeviceChain.class) == chain) {
            device.layerWith((ChainDevice) loaded, deferred, listener);
        }
    }

    @Override
    public void onError(Exception error) {
        // A failed load is only logged, so the device stays as it was and the listener is not
        // called.
        unnamed.Assertions.log.error("Could not load the layered device", error);
    }
}
