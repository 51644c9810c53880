package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.sample_analysis.AudioAnalysis;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a sample of the user's library dragged from the browser onto an audio track. In the running
 * program, after the demo choice, an audio track is added and the browser shown with its toggle;
 * the row of a WAV of clicks (two seconds) in the samples tab is dragged onto the track's lane at
 * beat 8: an audio clip of the file goes on the track from there, four beats long (the sample's
 * length at 120 beats a minute), and the load of its sample analyses its onsets, near the clicks.
 * The drop undone and redone from the Edit menu takes the clip off and puts it back with
 * its content. A second sample, deleted after the browser listed it and then dragged onto the lane,
 * is refused with the program's message, and the lane keeps its one clip. Every click and drag is
 * posted on the display at the widgets' laid-out bounds.
 */
class BrowserSampleDropTest
{
    @Test
    void aSampleDraggedFromTheBrowserOntoALaneBecomesAnAnalysedAudioClip(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(Files.createDirectories(dir.resolve("home/Drarovan Studio/Library/My Kit"))
            .resolve("Clicks.wav").toFile(), 0.3, 0.9, 1.4);
        AudioClipDropTest.writeClicks(dir.resolve("home/Drarovan Studio/Library/My Kit/Gone.wav").toFile(), 0.5);
        final String output = StartBehindMachineId.runInProgram(dir, BrowserSampleDropTest.class, "steps");
        assertTrue(output.contains("error_inserting: ["), output);
    }

    static Object steps(final MainWindow window)
    {
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final BrowserPanel browser = MixerTransportPanelsTest.find(window, BrowserPanel.class, b -> true);
        DummyScreen.click(MixerTransportPanelsTest.find(window, TabButton.class, b -> "Browser".equals(b.getText())));
        return (Callable<Object>) () -> {
            DummyScreen.click(MixerTransportPanelsTest.find(browser, TabButton.class, b -> "browser.samples".equals(b.getText())));
            // The library lists the sample once it has indexed its folder.
            return (Supplier<Object>) () -> row(browser, "Clicks") == null || row(browser, "Gone") == null ? null
                : (Callable<Object>) () -> drop(window, track, browser);
        };
    }

    /** The row of the sample that the browser shows, laid out. */
    private static TextLabel row(final BrowserPanel browser, final String name)
    {
        return MixerTransportPanelsTest.find(browser, TextLabel.class, l -> name.equals(l.getText()) && l.getHeight() > 0);
    }

    /** Drags the row onto the track's lane at beat 8. */
    private static void drag(final MainWindow window, final TextLabel row)
    {
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, l -> true);
        final ClipLaneWidget lane = MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true);
        final LongPoint from = row.getScreenPosition();
        final LongPoint to = lane.getScreenPosition();
        DummyScreen.drag(row, row.getWidth() / 2.0, row.getHeight() / 2.0, to.getX() - from.getX() + lanes.timeToX(8.0),
            to.getY() - from.getY() + lane.getHeight() / 2.0, 6);
    }

    private static Object drop(final MainWindow window, final Track2 track, final BrowserPanel browser)
    {
        drag(window, row(browser, "Clicks"));
        return (Callable<Object>) () -> {
            final File wav = new File(System.getProperty("user.home"), "Drarovan Studio/Library/My Kit/Clicks.wav");
            assertEquals(1, track.getClips().size());
            final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
            assertEquals(wav, clip.getSample().getFile());
            assertEquals(8.0, clip.getStartTime(), 0.1);
            assertEquals(4.0, clip.getLength(), 1e-9);
            final AudioAnalysis analysis = FloatMainApplication.getInstance5().getAnalysisCache()
                .getOrAnalyze(new LocalFileLocation(wav));
            return (Supplier<Object>) () -> analysis.getOnsets() == null ? null : (Callable<Object>) () -> {
                assertEquals(3, analysis.getOnsets().size());
                assertEquals(0.9, analysis.getOnsets().getOnset(1), 0.01);
                assertEquals(4.0, clip.getEvent().getDuration(), 1e-9);
                final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Insert clip from file on arranger");
                final List<Runnable> redo = PianoRollEditTest.edit(window, "Redo Insert clip from file on arranger");
                return MenuActionsTest.inTurns(List.of(undo.get(0), undo.get(1), () -> {
                    assertTrue(track.getClips().isEmpty(), "the Edit menu's undo takes the clip off");
                    redo.get(0).run();
                }, redo.get(1), () -> {
                    assertEquals(List.of(clip), track.getClips());
                    assertNotNull(clip.getClipLanes(), "the clip keeps its content");
                    assertEquals(4.0, clip.getEvent().getDuration(), 1e-9);
                    assertTrue(new File(wav.getParentFile(), "Gone.wav").delete());
                    drag(window, row(browser, "Gone"));
                }, () -> assertEquals(List.of(clip), track.getClips(), "the deleted sample gives no clip")), null);
            };
        };
    }
}
