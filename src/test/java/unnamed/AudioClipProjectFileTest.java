package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.drarovan.dummy_windowing_system.DummyDisplay;
import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.sample_analysis.AudioAnalysis;
import com.drarovan.ramona.serial.DocumentWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a project with an audio clip is written and opened again, with its clip's audio event. After
 * the demo choice a WAV of clicks is dropped on an audio track; once its load has handed the clip
 * its audio event, the event gets a fade-in and a fade-out (each one edit) and a warp marker (the
 * beat marker lane's insert, slid half a beat to the left), and the project is written as a
 * project file. The Project menu's "open" entry opens it (the file answered in the open dialog),
 * and a second start opens it from the command line: each time the opened clip's event has the
 * fades, the warp mode and the warp markers it was written with.
 */
class AudioClipProjectFileTest
{
    @Test
    void anAudioClipKeepsItsFadesAndWarpMarkersInAProjectFile(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        StartBehindMachineId.runInProgram(dir, AudioClipProjectFileTest.class, "writeAndOpen");
        StartBehindMachineId.runInProgram(dir, AudioClipProjectFileTest.class, "openedFromTheCommandLine",
            dir.resolve("song.bwproject").toString());
    }

    static Object writeAndOpen(final MainWindow window) throws Exception
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final File dir = new File(System.getProperty("user.home")).getParentFile();
        final File wav = new File(dir, "clicks.wav");
        assertEquals("ok", AudioClipDropTest.drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        final AudioAnalysis analysis = FloatMainApplication.getInstance5().getAnalysisCache().getOrAnalyze(new LocalFileLocation(wav));
        // The load ends before the analysis starts: then the event's warp map is the load's.
        return (Supplier<Object>) () -> analysis.getOnsets() == null || clip.getEvent() == null ? null : (Callable<Object>) () -> {
            final AudioClipEvent event = clip.getEvent();
            event.applyLeftTrim(0.5);
            event.applyRightTrim(1.0);
            final WarpMap map = event.getTimeMap();
            map.beginInsert(1.5, false, false, 0);
            map.moveTo(1.0);
            map.commit();
            final String written = describe(event);
            assertEquals(3, map.size(), written);
            final File song = new File(dir, "song.bwproject");
            try (OutputStream stream = new FileOutputStream(song)) {
                FloatFileFormat.getInstance().write(new DocumentWriter().writeObject(project), stream, new HashMap((Map) project.getMetadata()));
            }
            Files.writeString(new File(dir, "event.txt").toPath(), written);
            return MenuActionsTest.inTurns(List.<Runnable>of(
                () -> DummyScreen.click(MixerTransportPanelsTest.find(window, TextButton.class, b -> "Project".equals(b.getText()))),
                () -> DummyScreen.click(MenuActionsTest.entry("open")),
                () -> ((DummyDisplay) window.getDisplayHost().getDisplay()).getFileDialogs().get(0).setFiles(List.of(song))),
                opened(window, song, written));
        };
    }

    static Object openedFromTheCommandLine(final MainWindow window) throws Exception
    {
        final File dir = new File(System.getProperty("user.home")).getParentFile();
        return opened(window, new File(dir, "song.bwproject"), Files.readString(new File(dir, "event.txt").toPath()));
    }

    /** Once the main window shows the file's project: its audio clip's event is as it was written. */
    private static Supplier<Object> opened(final MainWindow window, final File song, final String written)
    {
        return () -> {
            final Prj shown = (Prj) window.getCurrentProject().getProjectDocument();
            if (!song.getAbsolutePath().equals(shown.getFilePath())) {
                return null;
            }
            final ArrangerClip clip = (ArrangerClip) ((Track2) shown.getRootTrackGroup().getMainTrack(0)).getClips().get(0);
            assertNotNull(clip.getEvent(), "the opened clip has its audio event");
            assertEquals(written, describe(clip.getEvent()));
            return "close";
        };
    }

    /** The event's fades, warp mode and warp markers (beat position and the source time each pins). */
    private static String describe(final AudioClipEvent event)
    {
        final StringBuilder text = new StringBuilder("fades " + event.getFadeIn() + " " + event.getFadeOut() + ", " + event.getStretchMode());
        for (final Object point : event.getTimeMap().getPoints()) {
            text.append(", ").append(((WarpPoint) point).getPosition()).append(" at ").append(((WarpPoint) point).getSourcePosition());
        }
        return text.toString();
    }
}
