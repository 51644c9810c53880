/*
 * A TimerTask that a Timer runs once the wait for a plug-in to save its state has run out. When it
 * fires it only logs a warning naming the device's display name. It keeps the device and project
 * given at construction for callers to read.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.TimerTask;
import unnamed.Asserts;

/**
 * Gives up waiting for a plug-in to save its state.
 */
public class StateSaveTimeout extends TimerTask {
    private AbstractPluginDevice device;
    private Object project;

    public StateSaveTimeout(final AbstractPluginDevice device, final Object project) {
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
        Asserts.LOG.warn("Saving the state of " + device.getDisplayName() + " timed out");
    }
}
