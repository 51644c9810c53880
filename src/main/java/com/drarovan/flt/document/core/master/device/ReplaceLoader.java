/*
 * Receives the result of loading a replacing device. The device is replaced only when the loaded
 * object is a ChainDevice and the device still has, as its nearest DeviceChain ancestor, the chain
 * given at construction. The deferred flag and the completion listener are passed on to the
 * replacement. A load error is only logged.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.device.DeviceType;

import unnamed.CompletionListener;
import unnamed.Project;
import unnamed.ResultCallback;

/**
 * Receives a device loaded from a file and puts it in the place of the device it replaces.
 */
public class ReplaceLoader implements ResultCallback {

    private final ChainDevice device;
    private final Project project;
    private final DeviceType type;
    private final boolean deferred;
    private final DeviceChain chain;
    private final CompletionListener listener;

    public ReplaceLoader(ChainDevice device, Project project, DeviceType type, boolean deferred, DeviceChain chain,
        CompletionListener listener) {
        this.device = device;
        this.project = project;
        this.type = type;
        this.deferred = deferred;
        this.chain = chain;
        this.listener = listener;
    }

    @Override
    public void onResult(Object loaded) {
        // Comparing the ancestor with the saved chain skips the replacement when the device has
        // left that chain while loading. A result of another type is dropped without any call to
        // the listener.
        if (loaded instanceof ChainDevice && device.findAncestor(DeviceChain.class) == chain) {
            device.replaceWith((ChainDevice) loaded, deferred, listener);
        }
    }

    @Override
    public void onError(Exception error) {
        unnamed.Assertions.log.error("Could not load the replacing device", error);
    }
}
