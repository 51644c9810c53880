package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.flt.device.DeviceType;
import com.drarovan.flt.document.core.iface.ParameterTarget;
import com.drarovan.flt.document.core.master.device.DeviceInstance;
import com.drarovan.flt.document.file.FloatDocumentFile;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.ramona.path.PathResolver;
import com.drarovan.ramona.serial.DocumentWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a project file keeps what the project holds besides its tracks, clips and notes: its time
 * signature, the automation drawn on a device parameter's lane, a clip's loop and the colours of
 * tracks and clips. The project is made with its model (the automation drawn as the lane's pencil
 * draws it), written as a project file by the program's writer of project documents (FloatDocumentFile,
 * as the package builder writes a template) and opened with Prj.load.
 */
class ProjectFileKeepsTest {

    private static final KeyToken COLOR = new KeyToken("color");

    @TempDir
    File dir;

    @Test
    void timeSignatureAutomationLoopAndColoursComeBack() throws Exception {
        final Prj project = Prj.createNew("test");
        project.getSongSettings().getTimeSignature().setValue(new TimeSignature(7, 8));
        final Track2 lead = Track2.create();
        lead.setContentType(TrackContentType.INSTRUMENT);
        final Track2 bass = Track2.create();
        bass.setContentType(TrackContentType.INSTRUMENT);
        project.getRootTrackGroup().insertTracks(List.of(lead, bass), 0, false, null);
        lead.setColor(Color3.of(200, 40, 10));
        final DeviceInstance chorus = new DeviceInstance();
        chorus.setDeviceType(new DeviceType(CoreDeviceRegistry.chorusDeviceId));
        lead.getDeviceChain().insertDevice(chorus, 0, true, null);
        chorus.setProperty(new PropertyKey("Mix"), 0.25);
        final NoteClip clip = lead.createNoteClip(4.0, 8.0);
        clip.setColor(Color3.of(0, 128, 255));
        clip.getLoopProperties().setLoopEnabled(true);
        clip.getLoopProperties().getLoopStart().setValue(1.0);
        clip.getLoopProperties().getLoopEnd().setValue(3.0);
        final NoteClip plain = bass.createNoteClip(0.0, 4.0);

        final DecimalParameter mix = PathResolver.create("devices/devices/Mix").resolve(lead, DecimalParameter.class);
        lead.getFocusedDisplayState().showTarget(AutomationTarget.forTarget(mix));
        final AutomationLane lane = (AutomationLane) lead.getAutomationLanes().get(0);
        for (final double[] point : new double[][] {{1.0, 0.2}, {2.0, 0.8}, {6.5, 0.5}}) {
            lane.insertEvent(point[0], point[1], 0.0, null);
            lane.commitInsert();
        }
        assertEquals("1.0=0.2 2.0=0.8 6.5=0.5", points(lead));

        final File file = new File(dir, "song.bwproject");
        final ModuleRegistry registry = new ModuleRegistry();
        FloatCoreModule.register(registry);
        new FloatDocumentFile(FloatFileFormat.getInstance(), registry).write(project, CacheFile.fromFile(file), null);
        final Prj opened = Prj.load(file, "test", registry);

        assertEquals("7/8", opened.getSongSettings().getTimeSignature().getValue().toString());
        final Track2 openedLead = (Track2) opened.getRootTrackGroup().getMainTrack(0);
        final Track2 openedBass = (Track2) opened.getRootTrackGroup().getMainTrack(1);
        assertEquals(Color3.of(200, 40, 10).toRgb(), openedLead.getColor().toRgb());
        assertNull(openedBass.getColor());
        assertEquals("1.0=0.2 2.0=0.8 6.5=0.5", points(openedLead));
        assertEquals(0, openedBass.getAutomationLanes().size());
        final NoteClip openedClip = (NoteClip) openedLead.getClips().get(0);
        assertEquals(Color3.of(0, 128, 255).toRgb(), openedClip.getColor().toRgb());
        assertTrue(openedClip.getLoopProperties().isLoopEnabled());
        assertEquals(1.0, openedClip.getLoopProperties().getLoopStart().getValue());
        assertEquals(3.0, openedClip.getLoopProperties().getLoopEnd().getValue());
        final NoteClip openedPlain = (NoteClip) openedBass.getClips().get(0);
        // No colour of its own (written again, it writes none, as the coloured one writes its own): drawn in the default colour.
        assertNull(new DocumentWriter().writeObject(openedPlain).getProperty(COLOR));
        assertNotNull(new DocumentWriter().writeObject(openedClip).getProperty(COLOR));
        assertEquals(Color3.DEFAULT.toRgb(), openedPlain.getColor().toRgb());
        assertEquals(false, openedPlain.getLoopProperties().isLoopEnabled());
    }

    /** The track's automation points of its one lane, as "time=value". */
    private static String points(final Track2 track) {
        assertEquals(1, track.getAutomationLanes().size());
        final AutomationLane lane = (AutomationLane) track.getAutomationLanes().get(0);
        final TimelineAutomationLane timelineLane = track.getTimeline().findAutomationLane((ParameterTarget) lane.getTarget());
        final List<String> points = new ArrayList<>();
        for (final Object point : timelineLane.getEnvelope().getPointsInRange(0.0, Double.MAX_VALUE)) {
            points.add(((EnvelopePoint) point).getTime() + "=" + Math.round(((EnvelopePoint) point).getValue() * 100) / 100.0);
        }
        return String.join(" ", points);
    }
}
