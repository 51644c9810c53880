/*
 * Drives a track's device chain through six edits while the program runs, then walks the project's
 * undo history back and forward. A Chorus written to a device file is inserted from a file clip,
 * has its Mix changed, is duplicated, moved behind the duplicate, copied to a second track and
 * removed. Each insertion goes through a DeviceChainInsertionPoint with insert-mode bit flags. The
 * expected contents of both chains and the Chorus's Mix after each edit are kept as parallel
 * lists, so every undo and redo can be checked against one row.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.device.DeviceType;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardMode;
import com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceClipboard;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceInstance;
import com.drarovan.flt.document.file.DeviceContentsDocument;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: devices in a track's chain. In the running program, after the start's demo choice, two
 * tracks are added with the "Create Instrument/Audio Track" actions; a device file is dropped on
 * the chain of one of them (as the file browser drops it: a file clip of its location, inserted at
 * the chain's insertion point), a parameter of the device is changed, the device is duplicated and moved within the chain and
 * copied to the other track through the device clipboard, and removed; each change is undone and
 * redone through the project's undo history.
 */
class DeviceChainEditTest {

    /**
     * The key shared by the written device, the edits and the checks.
     */
    private static final PropertyKey MIX = new PropertyKey("Mix");

    @Test
    void devicesAreInsertedChangedDuplicatedMovedCopiedAndRemovedWithUndo(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, DeviceChainEditTest.class, "editChain");
    }

    static void editChain(final MainWindow window) throws Exception {
        final File file = new File(System.getProperty("user.home"), "Chorus.bwdevice");
        final DeviceInstance written = new DeviceInstance();
        written.setDeviceType(new DeviceType(CoreDeviceRegistry.chorusDeviceId));
        written.setName("Chorus");
        written.setProperty(MIX, 0.25);
        DeviceContentsDocument.getInstance().write(written, file);

        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TrackDeviceChain first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT).getDeviceChain();
        final TrackDeviceChain second = StartBehindMachineId.createTrack(window, TrackType.AUDIO).getDeviceChain();

        // The file reaches the chain the way the file browser hands it over: one file clip of its
        // location, wrapped in a FileInsertionHandler.
        final FileInsertionHandler dropped = new FileInsertionHandler(Collections.singletonList(new LocalFileLocation(file).toClip()));
        assertTrue(new DeviceChainInsertionPoint(first, 0, false).tryInsert(dropped, 0, null));
        final ChainDevice chorus = first.getDevice(0);
        assertEquals("Chorus", chorus.getName());
        assertEquals(CoreDeviceRegistry.chorusDeviceId, chorus.getDeviceType().getId());
        assertEquals(0.25, chorus.getProperty(MIX));

        chorus.setProperty(MIX, 0.75);
        final int copy = InsertModifier.COPY.getBitMask();
        // COPY together with DUPLICATE makes a new device at index 1 that carries the changed Mix
        // of 0.75.
        assertTrue(new DeviceChainInsertionPoint(first, 1, false).tryInsert(clipboard(chorus), copy | ClipboardMode.DUPLICATE.getBitMask(), null));
        final ChainDevice duplicate = first.getDevice(1);
        assertNotSame(chorus, duplicate);
        assertEquals(0.75, duplicate.getProperty(MIX));
        // With no mode bits, the Chorus itself is moved to index 2, which leaves the chain as
        // duplicate, then Chorus.
        assertTrue(new DeviceChainInsertionPoint(first, 2, false).tryInsert(clipboard(chorus), 0, null));
        assertEquals(Arrays.asList(duplicate, chorus), first.getDevices());
        // COPY alone, into the other chain, makes a new device that belongs to that chain.
        assertTrue(new DeviceChainInsertionPoint(second, 0, false).tryInsert(clipboard(chorus), copy, null));
        final ChainDevice copied = second.getDevice(0);
        assertNotSame(chorus, copied);
        assertSame(second, copied.getDeviceChain());
        assertEquals(0.75, copied.getProperty(MIX));
        first.remove(chorus, false);

        // Row 0 is the empty start; rows 1 to 6 follow the drop, the Mix change, the duplicate,
        // the move, the copy and the removal. The Mix is 0.25 only before the change.
        final List<List<ChainDevice>> firstStates = Arrays.asList(Collections.emptyList(), List.of(chorus), List.of(chorus),
            List.of(chorus, duplicate), List.of(duplicate, chorus), List.of(duplicate, chorus), List.of(duplicate));
        final List<List<ChainDevice>> secondStates = Arrays.asList(Collections.emptyList(), Collections.emptyList(),
            Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), List.of(copied), List.of(copied));
        final List<Double> mixes = Arrays.asList(0.25, 0.25, 0.75, 0.75, 0.75, 0.75, 0.75);
        // Checking row n and then undoing reaches row n-1, so six undos must land exactly on the
        // start: each edit is one history step.
        for (int step = 6; step > 0; step--) {
            assertState(first, second, chorus, firstStates.get(step), secondStates.get(step), mixes.get(step));
            project.undo();
        }
        assertState(first, second, chorus, firstStates.get(0), secondStates.get(0), mixes.get(0));
        // Each redo applies one edit again, and row 6 again holds only the duplicate.
        for (int step = 1; step <= 6; step++) {
            project.redo();
            assertState(first, second, chorus, firstStates.get(step), secondStates.get(step), mixes.get(step));
        }
    }

    private static DeviceClipboard clipboard(final ChainDevice device) {
        return new DeviceClipboard(Collections.singletonList(device));
    }

    /**
     * Besides the lists and the Mix, each device in the first chain must point back to that chain
     * after every undo or redo.
     */
    private static void assertState(final TrackDeviceChain first, final TrackDeviceChain second, final ChainDevice chorus,
            final List<ChainDevice> inFirst, final List<ChainDevice> inSecond, final double mix) {
        assertEquals(inFirst, first.getDevices());
        assertEquals(inSecond, second.getDevices());
        assertEquals(mix, chorus.getProperty(MIX));
        for (final ChainDevice device : inFirst) {
            assertSame(first, device.getDeviceChain());
        }
    }
}
