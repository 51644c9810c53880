package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.drarovan.dummy_windowing_system.DummyDisplay;
import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.sample_analysis.AudioAnalysis;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.AudioEventLaneWidget;
import com.drarovan.flt.widget.core.timeline.BeatMarkerTimelineWidget;
import com.drarovan.flt.widget.core.timeline.ClipEditorTimeline;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;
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
 * its audio event, the clip is opened in the clip editor by a double click and the event gets a
 * fade-in and a fade-out (each a drag of its handle in the events lane) and a warp marker (a pencil
 * drag in the beat marker lane, inserted a beat right of where it is let go), and the project
 * is written as a project file. The Project menu's "open" entry opens it (the file answered in the
 * open dialog), and a second start opens it from the command line: each time the opened clip's
 * event has the fades, the warp mode and the warp markers it was written with.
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
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
            return ClipEditorLanesTest.whenOpen(window, () -> {
                final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
                final AudioEventLaneWidget events = MixerTransportPanelsTest.find(timeline, AudioEventLaneWidget.class, e -> true);
                final BeatMarkerTimelineWidget beats = MixerTransportPanelsTest.find(timeline, BeatMarkerTimelineWidget.class, e -> true);
                final double beat = events.timeToX(1.0) - events.timeToX(0.0);
                // With the pointer the fade-in handle dragged a beat right, the fade-out handle two beats
                // left; with the pencil a marker inserted at beat 2 and let go at beat 1.
                return MenuActionsTest.inTurns(List.of(() -> DummyScreen.drag(events, 2, 3, 2 + beat, 3, 4),
                    () -> DummyScreen.drag(events, events.getWidth() - 2, 3, events.getWidth() - 2 - 2 * beat, 3, 4), () -> {
                        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
                        DummyScreen.drag(beats, beats.timeToX(2.0), 5, beats.timeToX(1.0), 5, 4);
                    }), (Callable<Object>) () -> write(window, project, clip.getEvent(), dir));
            });
        };
    }

    /** Writes the project with the event dragged, then opens the file with the Project menu's open. */
    private static Object write(final MainWindow window, final Prj project, final AudioClipEvent event, final File dir) throws Exception
    {
        final String written = describe(event);
        // The marker pins the source under the press (a second in, at 120 beats a minute) a beat earlier.
        assertEquals("fades 1.0 2.0, STRETCH, 0.0 at 0.0, 1.0 at 1.0, 4.0 at 2.0", written, "the drags' fades and marker");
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
