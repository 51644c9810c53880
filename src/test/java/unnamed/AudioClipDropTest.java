package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.sample_analysis.AudioAnalysis;
import com.drarovan.flt.sample_analysis.OnsetList;
import com.drarovan.ramona.serial.DocumentWriter;

/**
 * Job: an audio file dropped on a track becomes an audio clip on its lane, kept in the project,
 * its sample loaded and its onsets analysed. In the running program, after the start's demo
 * choice, an audio track is added with the "Create Audio Track" action and a WAV of clicks is
 * dropped on it as the arranger hands a drop on a track over (the dropped files, inserted at the
 * track's arranger insertion point): an arranger clip of the file goes on the track's clip lane
 * (one step of the undo history); the engine's load of its sample hands the clip its audio event
 * and starts the analysis, which the analysis cache keeps: onsets near the clicks. A text file
 * named .wav is refused with the program's message. The project written and opened again holds
 * the clip with its file. In the sampler, a zone that takes the file has it as its sample entry.
 * A second start finds the onsets in the cache, which it does not write again.
 */
class AudioClipDropTest {

    @Test
    void aDroppedWavBecomesAnAnalysedAudioClipKeptInTheProject(@TempDir final Path dir) throws Exception {
        final File clicks = writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        Files.writeString(dir.resolve("notes.wav"), "not audio");
        StartBehindMachineId.runInProgram(dir, AudioClipDropTest.class, "dropAndKeep");
        final File onsets = onsetFile(dir);
        final long written = onsets.lastModified();
        StartBehindMachineId.runInProgram(dir, AudioClipDropTest.class, "dropAgain");
        assertEquals(written, onsets.lastModified());
        assertTrue(clicks.isFile());
    }

    static Object dropAndKeep(final MainWindow window) throws Exception {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final File home = new File(System.getProperty("user.home")).getParentFile();
        final File wav = new File(home, "clicks.wav");

        assertEquals("ok", drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        assertEquals(wav, clip.getSample().getFile());
        assertEquals(4.0, clip.getLength(), 1e-9);
        project.undo();
        assertTrue(track.getClips().isEmpty());
        project.redo();
        assertEquals(List.of(clip), track.getClips());
        assertEquals("Not an audio file", drop(project, track, new File(home, "notes.wav")));
        assertEquals(List.of(clip), track.getClips());

        final File saved = new File(home, "song.bwproject");
        try (OutputStream stream = new FileOutputStream(saved)) {
            FloatFileFormat.getInstance().write(new DocumentWriter().writeObject(project), stream, new HashMap((Map) project.getMetadata()));
        }
        final ModuleRegistry registry = new ModuleRegistry();
        FloatCoreModule.register(registry);
        final Track2 reopened = (Track2) Prj.load(saved, "test", registry).getRootTrackGroup().getMainTrack(0);
        assertEquals(wav, ((ArrangerClip) reopened.getClips().get(0)).getSample().getFile());

        final Zone zone = Zone.create(null, null, 0, 127, 0, 127, 0, 127, 0, 0, 0, 0, 0, 0, null, 0, 0, 0);
        zone.paste(wav.getPath(), new Completion() {
            @Override
            public void onComplete() {
            }
        });
        assertEquals(wav, zone.getEntry().getMeta().getFileSource().getFile());
        assertEquals(2.0, zone.getBinder().getSample().getFile().getDuration(), 1e-6);

        return analysed(wav, () -> assertEquals(4.0, clip.getEvent().getDuration(), 1e-9));
    }

    static Object dropAgain(final MainWindow window) throws Exception {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final File wav = new File(new File(System.getProperty("user.home")).getParentFile(), "clicks.wav");
        assertEquals("ok", drop(project, StartBehindMachineId.createTrack(window, TrackType.AUDIO), wav));
        return analysed(wav, () -> { });
    }

    /** Drops the file on the track at its start, as the arranger hands the drop over; how it ended. */
    static String drop(final Prj project, final Track2 track, final File file) throws Exception {
        final FileInsertionHandler dropped = new FileInsertionHandler(Collections.singletonList(new LocalFileLocation(file).toClip()));
        final Target3 target = new ArrangerClipInsertionPoint(track, 0.0, null, project.getSettings().getArrangerGrid()).insert(dropped, 0);
        final CompletableFuture<String> outcome = new CompletableFuture<>();
        target.dispatch(new Completion() {
            @Override
            public void onComplete() {
                outcome.complete("ok");
            }

            @Override
            public void onFailure(final Exception error) {
                outcome.complete(error.getMessage());
            }
        });
        return outcome.getNow("not done");
    }

    /** Waits for the analysis the load of the file started; then its onsets are near the clicks. */
    private static CompletableFuture<Runnable> analysed(final File wav, final Runnable then) throws Exception {
        final AudioAnalysis analysis = FloatMainApplication.getInstance5().getAnalysisCache().getOrAnalyze(new LocalFileLocation(wav));
        return CompletableFuture.supplyAsync(() -> {
            for (int i = 0; i < 600 && analysis.getOnsets() == null; i++) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    break;
                }
            }
            return () -> {
                final OnsetList onsets = analysis.getOnsets();
                assertEquals(3, onsets.size());
                assertEquals(0.3, onsets.getOnset(0), 0.01);
                assertEquals(0.9, onsets.getOnset(1), 0.01);
                assertEquals(1.4, onsets.getOnset(2), 0.01);
                then.run();
            };
        });
    }

    private static File onsetFile(final Path dir) throws Exception {
        try (Stream<Path> files = Files.walk(dir.resolve("home"))) {
            final List<Path> found = files.filter(p -> p.toString().endsWith(".onsets")).collect(Collectors.toList());
            assertEquals(1, found.size(), found.toString());
            return found.get(0).toFile();
        }
    }

    /** Two seconds of 16-bit mono audio, silent but for a short decaying noise burst at each time. */
    static File writeClicks(final File file, final double... times) throws Exception {
        final int rate = 44100;
        final byte[] data = new byte[2 * 2 * rate];
        final Random random = new Random(1);
        for (final double time : times) {
            final int start = (int) (time * rate);
            for (int i = 0; i < rate * 3 / 100; i++) {
                final int value = (int) (26000 * Math.exp(-i / 400.0) * (2 * random.nextDouble() - 1));
                data[2 * (start + i)] = (byte) value;
                data[2 * (start + i) + 1] = (byte) (value >> 8);
            }
        }
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), new AudioFormat(rate, 16, 1, true, false), 2 * rate),
            AudioFileFormat.Type.WAVE, file);
        return file;
    }
}
