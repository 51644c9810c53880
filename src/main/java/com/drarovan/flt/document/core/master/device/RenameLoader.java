package com.drarovan.flt.document.core.master.device;

import unnamed.Project;
import unnamed.ResultCallback;

/**
 * Receives the name a device is renamed to once the project has resolved it, and renames the
 * device.
 */
public class RenameLoader implements ResultCallback {

    private final ChainDevice device;
    private final Project project;
    private final boolean deferred;

    public RenameLoader(ChainDevice device, Project project, boolean deferred) {
        this.device = device;
        this.project = project;
        this.deferred = deferred;
    }

    @Override
    public void onResult(Object name) {
        if (name != null) {
            device.renameDevice(name.toString());
        }
    }

    @Override
    public void onError(Exception error) {
        unnamed.Assertions.log.error("Could not rename the device", error);
    }
}
