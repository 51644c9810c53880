package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.AbstractPluginDevice;
import java.util.concurrent.CountDownLatch;
import unnamed.PluginLoadState;

/**
 * Counts down a latch once a plug-in device of a test has loaded or failed to load.
 */
public class LoadStateListener implements java.util.function.Consumer {
    private Object test;
    private CountDownLatch latch;
    private AbstractPluginDevice device;

    public LoadStateListener(final Object test, final CountDownLatch latch, final AbstractPluginDevice device) {
        this.test = test;
        this.latch = latch;
        this.device = device;
    }

    public Object getTest() {
        return test;
    }

    public CountDownLatch getLatch() {
        return latch;
    }

    public AbstractPluginDevice getDevice() {
        return device;
    }

    /** Called with each new load state of the device. */
    @Override
    public void accept(final Object state) {
        if (state == PluginLoadState.LOADED || state == PluginLoadState.COULD_NOT_LOAD_PLUGIN
            || state == PluginLoadState.PLUGIN_MISSING || state == PluginLoadState.CRASHED) {
            latch.countDown();
        }
    }
}
