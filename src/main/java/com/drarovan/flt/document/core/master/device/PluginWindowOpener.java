/*
 * Holds a plug-in device with a project, and when run makes that device's window visible.
 */
package com.drarovan.flt.document.core.master.device;

/**
 * Opens the window of a plug-in once the engine is ready.
 */
public class PluginWindowOpener implements Runnable {
    private AbstractPluginDevice device;
    /**
     * Only read back through getProject; run uses just the device.
     */
    private Object project;

    public PluginWindowOpener(final AbstractPluginDevice device, final Object project) {
        this.device = device;
        this.project = project;
    }

    public AbstractPluginDevice getDevice() {
        return device;
    }

    public Object getProject() {
        return project;
    }

    @Override
    public void run() {
        device.setWindowVisible(true);
    }
}
