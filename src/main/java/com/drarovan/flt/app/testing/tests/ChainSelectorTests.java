/*
 * Shared tests for chain selector devices: each subclass gives the device id and the track type,
 * and both tests insert the selector as the first device of a new track of that type. One checks
 * that it has chains; the other puts a peak limiter into every chain it has and checks the graph
 * before and after an undo and redo.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestNativeDevice;
import com.drarovan.flt.app.testing.TestNestedDeviceChain;
import com.drarovan.flt.app.testing.TestNestedDeviceChainSlot;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestTrack;
import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.util.List;
import java.util.UUID;

import unnamed.BaseObject;
import unnamed.EntryKey;

/**
 * Tests shared by the chain selector devices: each subclass names the selector and the kind of track
 * it belongs on. The selector is inserted, a device is put into each of its chains, and the graph
 * must stay valid.
 */
public abstract class ChainSelectorTests extends DrarovanStudioTest {

    protected abstract UUID getDeviceId();

    protected abstract EntryKey getTrackType();

    @TestOptions
    public void insertSelector() throws DeviceNotFoundException {
        final TestProject project = createTestProject(8, 0);
        final TestTrack track = project.addTrack(getTrackType());
        final TestNativeDevice selector = track.getDeviceChain().insertNativeDevice(0, getDeviceId());
        // A selector with no slots fails here, since the test below would then insert nothing and
        // still pass.
        check("Has chains", !selector.getSlots().isEmpty());
        project.validateGraph((BaseObject) selector.getModelObject());
    }

    @TestOptions
    public void insertIntoEachChain() throws DeviceNotFoundException {
        final TestProject project = createTestProject(8, 0);
        final TestTrack track = project.addTrack(getTrackType());
        final TestNativeDevice selector = track.getDeviceChain().insertNativeDevice(0, getDeviceId());
        final List<TestNestedDeviceChainSlot> slots = selector.getSlots();
        for (final TestNestedDeviceChainSlot slot : slots) {
            final TestNestedDeviceChain chain = slot.getChain();
            // Slots without a chain are skipped rather than failing the test.
            if (chain != null) {
                chain.getDeviceChain().insertNativeDevice(0, CoreDeviceRegistry.peakLimiterDeviceId);
            }
        }
        project.validateGraph((BaseObject) selector.getModelObject());
        // Undo and redo run back to back, so the final check sees the graph that redo rebuilt; it
        // uses the argument-free validateGraph.
        project.undo();
        project.redo();
        project.validateGraph();
    }
}
