package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.ramona.expression.UnknownIdentifierException;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.ExpressionEvaluator;
import com.drarovan.ramona.path.MemberWithNameNotFoundException;
import com.drarovan.ramona.path.NamePath;
import com.drarovan.ramona.path.PathResolver;

import com.drarovan.flt.device.DeviceType;
import com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceInstance;
import com.drarovan.flt.document.file.DeviceContentsDocument;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.io.File;
import java.nio.file.Path;
import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: objects of a project are found by their model paths, and expressions name them. In the
 * running program, after the start's demo choice, two tracks are added with the "Create
 * Instrument/Audio Track" actions; a track's path, as the drag-and-drop tests record it, resolves
 * back to the track, and so does the slash path that the automation's effect channel references
 * hold. An expression evaluated as a panel's condition is, against the track group, names the
 * tracks and a track found by its path, and counts them; an unknown name is refused when the
 * expression is bound.
 */
class ModelPathTest {

    private static final PropertyKey MIX = new PropertyKey("Mix");

    @Test
    void aTrackIsFoundByItsPathAndNamedInAnExpression(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, ModelPathTest.class, "findTracks");
    }

    static void findTracks(final MainWindow window) throws Exception {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.AUDIO);

        assertEquals("rootTrackGroup/mainTracks#1", second.getPath().toString());
        assertSame(second, second.getPath().resolveAs(project, Track2.class));
        assertSame(first, first.getPath().resolveAs(project, Track2.class));
        assertSame(first, PathResolver.create("rootTrackGroup/mainTracks/0").resolve(project, Track2.class));
        final MemberWithNameNotFoundException missing = assertThrows(MemberWithNameNotFoundException.class,
            () -> new NamePath(second.getPath(), "nothing").resolve(project));
        assertTrue(missing.getMessage().contains("nothing"));

        final EvaluationContext context = new EvaluationContext();
        context.setCurrentGroup(project.getRootTrackGroup());
        context.define("track", second.getPath().resolve(project));
        final ExpressionEvaluator evaluator = new ExpressionEvaluator(context);
        assertEquals(3, evaluator.evaluateString("mainTracks.count + 1"));
        assertEquals(true, evaluator.evaluateString("track.devices != null && mainTracks.count == 2"));
        assertThrows(UnknownIdentifierException.class, () -> evaluator.parse("tracks.count + 1"));
    }

    /**
     * A device dropped on a track's chain keeps its numbers as parameters: one is found by its
     * path, by an effect channel reference relative to the track and by an expression that reads
     * it, and changing it changes the device's number (one undo step).
     */
    @Test
    void aDeviceParameterIsFoundByItsPathAndNamedInAnExpression(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, ModelPathTest.class, "findParameter");
    }

    static void findParameter(final MainWindow window) throws Exception {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final ChainDevice chorus = dropChorus(new File(System.getProperty("user.home")), track);

        final DecimalParameter mix = PathResolver.create("rootTrackGroup/mainTracks/1/devices/devices/Mix").resolve(project, DecimalParameter.class);
        assertEquals("rootTrackGroup/mainTracks#1/devices/devices/Mix", mix.getPath().toString());
        assertEquals(0.25, mix.getValue());
        assertSame(mix, EffectChannelRef.create(UUID.randomUUID(), "devices/devices/Mix").resolve(track).getModulationTarget());

        final EvaluationContext context = new EvaluationContext();
        context.setCurrentGroup(chorus);
        context.define("chorus", chorus.getPath().resolve(project));
        final ExpressionEvaluator evaluator = new ExpressionEvaluator(context);
        assertEquals(0.5, evaluator.evaluateString("chorus.$Mix * 2"));
        mix.setValue(0.75);
        assertEquals(0.75, chorus.getProperty(MIX));
        assertEquals(true, evaluator.evaluateString("this.$Mix > 0.5"));
        project.undo();
        assertEquals(0.25, mix.getValue());
    }

    /** Drops a device file of a chorus whose Mix is 0.25 on the track's chain, as the file browser drops it. */
    static ChainDevice dropChorus(final File dir, final Track2 track) throws Exception {
        final File file = new File(dir, "Chorus.bwdevice");
        final DeviceInstance written = new DeviceInstance();
        written.setDeviceType(new DeviceType(CoreDeviceRegistry.chorusDeviceId));
        written.setProperty(MIX, 0.25);
        DeviceContentsDocument.getInstance().write(written, file);
        final FileInsertionHandler dropped = new FileInsertionHandler(Collections.singletonList(new LocalFileLocation(file).toClip()));
        assertTrue(new DeviceChainInsertionPoint(track.getDeviceChain(), 0, false).tryInsert(dropped, 0, null));
        return track.getDeviceChain().getDevice(0);
    }
}
