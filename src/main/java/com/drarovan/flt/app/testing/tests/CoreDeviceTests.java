/*
 * Runs per-device checks for each core device child listed by CoreDeviceTest, and the sibling
 * tests share one project. Before each descendant runs, setupDescendandTest reuses the parent's
 * project, creating it only when it is absent or closed. It then retargets the project engine's
 * host to the child and gives the child its own TestProject wrapper over the same Project. Each
 * test expects the main track group to start empty and deletes the tracks it adds, so the next
 * child again finds it empty. Tearing a child down without keep saves the project and clears the
 * parent's reference, so the next setup creates a new project.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestNode;
import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.TestAudioSidechainRoutingComponent;
import com.drarovan.flt.app.testing.TestDeviceChain;
import com.drarovan.flt.app.testing.TestNativeDevice;
import com.drarovan.flt.app.testing.TestNestedDeviceChain;
import com.drarovan.flt.app.testing.TestNestedDeviceChainSlot;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestProjectHost;
import com.drarovan.flt.app.testing.TestTrack;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioSidechainComponent;
import unnamed.BaseObject;
import unnamed.EntryKey;
import unnamed.Project;
import unnamed.TestException;

public class CoreDeviceTests extends CoreDeviceTest {

    private TestProject mProject;

    @TestOptions
    public void checkFileExists() {
        // A missing device file is logged and turned into a test failure instead of propagating
        // out of exec.
        exec(() -> {
            try {
                check("fileForDeviceUUID exists", getApplication().getDeviceFile(getDeviceId()).isFile());
            } catch (DeviceNotFoundException ex) {
                LOG.error(ex);
                fail(ex.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void setupDescendandTest(final TestNode node) throws TestException {
        super.setupDescendandTest(node);
        final CoreDeviceTests child = (CoreDeviceTests) node;

        // The parent's mProject holds the shared project. A closed project is not reused, so a new
        // one is created through the child.
        if (mProject == null || ((Project) mProject.getProject()).isClosed()) {
            mProject = child.createTestProject(0, 0);
        }
        ((TestProjectHost) ((Project) mProject.getProject()).getEngine()).setTest(child);
        // The child gets a fresh wrapper, bound to the child node, around the same Project, so the
        // model stays shared across siblings.
        child.mProject = new TestProject(child, ((Project) mProject.getProject()));
        child.openedProject(child.mProject);
    }

    @Override
    protected void tearDownDescendantTest(final TestNode node, final boolean keep) {
        super.tearDownDescendantTest(node, keep);
        // Without keep, the child's project is saved and the parent's reference is dropped, which
        // forces the next setup to create a new project.
        if (!keep) {
            final CoreDeviceTests child = (CoreDeviceTests) node;
            child.mProject.save();
            mProject = null;
        }
    }

    @Override
    protected void beforeRun() {
        super.beforeRun();
        // The shared project's engine is activated only when the run options say the run needs it.
        if (getTestRunnerService().getRunOptions().needsEngine()) {
            mProject.activateEngine();
        }
    }

    @TestOptions
    public void insertIntoProject() throws DeviceNotFoundException {
        // Checks that the shared track group is empty, inserts this device first on a new
        // instrument track, validates the graph around its model object and then deletes the
        // track.
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(0);
        final TestTrack track = mProject.addTrack(EntryKey.INSTRUMENT);
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(1);
        final TestNativeDevice nativeDevice = track.getDeviceChain().insertNativeDevice(0, getDeviceId());
        mProject.validateGraph(((BaseObject) nativeDevice.getModelObject()));
        track.delete();
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(0);
    }

    @TestOptions
    public void addPeakLimiterToAllSlots() throws DeviceNotFoundException {
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(0);
        final TestTrack track = mProject.addTrack(EntryKey.INSTRUMENT);
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(1);
        track.getDeviceChain().insertNativeDevice(0, getDeviceId());
        // The device at index 0 is cast to TestNativeDevice to reach its nested chain slots.
        final List<TestNestedDeviceChainSlot> slots = cast(track.getDeviceChain().getDevice(0), TestNativeDevice.class)
                .getSlots();
        final List<ChainDevice> deviceModels = new ArrayList<>(slots.size());
        for (final TestNestedDeviceChainSlot slot : slots) {
            TestNestedDeviceChain slotChain = slot.getChain();
            // Slots without a chain are skipped, so deviceModels can hold fewer entries than there
            // are slots. For example, three slots with one empty give two limiters to validate.
            if (slotChain != null) {
                TestDeviceChain slotDeviceChain = slotChain.getDeviceChain();
                slotDeviceChain.insertNativeDevice(0, CoreDeviceRegistry.peakLimiterDeviceId);
                deviceModels.add((ChainDevice) slotDeviceChain.getDevice(0).getModelObject());
            }
        }
        // All inserted limiter models are validated together in one call.
        mProject.validateGraph(deviceModels.toArray(new BaseObject[deviceModels.size()]));
        track.delete();
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(0);
    }

    @TestOptions
    public void testNoteAndAudioPdcOnInput() throws DeviceNotFoundException {
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(0);
        final TestTrack t1 = mProject.addTrack(EntryKey.INSTRUMENT);
        final TestTrack t2 = mProject.addTrack(EntryKey.INSTRUMENT);
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(2);
        // Track t1 gets an EQ followed by the device under test. Track t2 gets a limiter, a
        // dynamics device and a second limiter.
        final TestNativeDevice eq = t1.getDeviceChain().insertNativeDevice(0, CoreDeviceRegistry.eq2DeviceId);
        t1.getDeviceChain().insertNativeDevice(1, getDeviceId());
        t2.getDeviceChain().insertNativeDevice(0, CoreDeviceRegistry.peakLimiterDeviceId);
        final TestNativeDevice compressor = t2.getDeviceChain()
                .insertNativeDevice(1, CoreDeviceRegistry.dynamicsDeviceId);
        t2.getDeviceChain().insertNativeDevice(2, CoreDeviceRegistry.peakLimiterDeviceId);

        // Configure the compressor for side-chain routing.
        final TestAudioSidechainRoutingComponent ac1 = cast(
                compressor.getComponent(AudioSidechainComponent.class), TestAudioSidechainRoutingComponent.class);
        // Feeding the dynamics device's sidechain from t1's EQ links the two tracks, so
        // validateGraph without arguments checks the cross-track routing.
        ac1.getSidechainRouting().setSource(eq);

        mProject.validateGraph();

        t1.delete();
        t2.delete();
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(0);
    }

    @TestOptions
    public void testForDeprecatedComponents() throws DeviceNotFoundException {
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(0);
        final TestTrack track = mProject.addTrack(EntryKey.INSTRUMENT);
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(1);
        final TestNativeDevice nativeDevice = track.getDeviceChain().insertNativeDevice(0, getDeviceId());
        final List<String> deprecatedClassNames = nativeDevice.getDeprecatedClassNames();
        // The count check fails on any deprecated component.
        check("Deprecated components", deprecatedClassNames.size()).isEqualTo(0);
        // Each deprecated class name also gets its own failing check, so the report names every
        // one of them.
        for (final String deprecatedClassName : deprecatedClassNames) {
            check("Deprecated class: " + deprecatedClassName, false);
        }
        mProject.validateGraph(((BaseObject) nativeDevice.getModelObject()));

        track.delete();
        check("Main Tracks", mProject.getTrackGroup().getTrackCount()).isEqualTo(0);
    }
}
