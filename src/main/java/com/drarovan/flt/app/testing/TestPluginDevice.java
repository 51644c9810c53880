/*
 * Wraps a plug-in device node, exposing its load state and letting a test block until loading
 * ends. Sub-devices come from the plug-in's slot children. waitForLoad runs a state check on the
 * app thread that either releases a one-count latch at once or leaves a listener holding the
 * latch. The test thread then waits on that latch for up to 20 seconds.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.AbstractPluginDevice;
import com.drarovan.flt.document.core.master.device.PluginDeviceNode;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.Assertions;
import unnamed.PluginLoadState;

public class TestPluginDevice extends TestDevice {
    public TestPluginDevice(DrarovanStudioTest test, PluginDeviceNode target) {
        super(test, target);
    }

    @Override
    protected List getSubDevices() {
        return ((PluginDeviceNode) this.target).getPlugin().getPluginSlots().getChildren();
    }

    public PluginLoadState getLoadState() {
        return (PluginLoadState) callOnApp(() -> {
            return ((PluginDeviceNode) this.target).getPlugin().getLoadState();
        });
    }

    public void waitForLoad() {
        final CountDownLatch latch = new CountDownLatch(1);
        // Reading the state and adding the listener run together in this one app-thread task.
        runOnApp(() -> {
            onLoadStateChecked(latch);
        });
        awaitLatch("plugin to load", latch, 20L, TimeUnit.SECONDS);
    }

    private void onLoadStateChecked(final CountDownLatch latch) {
        assert Assertions.isTrue(isAppThread());
        AbstractPluginDevice abstractPluginDevice = ((PluginDeviceNode) this.target).getPlugin();
        // The plug-in is refreshed before its load state is read.
        wrapPlugin(abstractPluginDevice).refresh();
        if (!isLoading(abstractPluginDevice.getLoadState())) {
            // A state that is not loading releases the waiting test immediately.
            latch.countDown();
        } else {
            // While loading or queued, the listener receives the latch so that it can release the
            // waiting test later.
            abstractPluginDevice.addLoadStateListener(new LoadStateListener(this, latch, abstractPluginDevice));
        }
    }

    private static boolean isLoading(PluginLoadState state) {
        // Only these two states count as still loading, so any other state ends the wait.
        return state == PluginLoadState.LOADING || state == PluginLoadState.QUEUED_FOR_LOADING;
    }

    /**
     * The plug-in device as this test reaches it: the model object itself, since the callers run
     * on the app thread already.
     */
    private AbstractPluginDevice wrapPlugin(final AbstractPluginDevice device) {
        return wrap(device, AbstractPluginDevice.class);
    }
}
