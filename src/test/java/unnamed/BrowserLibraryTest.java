package unnamed;

import com.drarovan.flt.app.FloatMainApplication;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the library the browser lists. The program starts behind the machine id with assertions
 * on; after the demo choice its library manager lists the factory library's devices and the two
 * WAV files of a folder of the user's own in the user's library as samples. A second start lists
 * them from the library database without reading the files again: the samples' files, overwritten
 * between the starts with bytes that are no WAV (their length and time kept), are still listed.
 */
class BrowserLibraryTest
{
    @TempDir
    Path dir;

    @Test
    void theLibraryListsTheFactoryDevicesAndTheUsersSamplesFromItsDatabase() throws Exception
    {
        final Path kit = Files.createDirectories(dir.resolve("home/Drarovan Studio/Library/My Kit"));
        final List<File> samples = List.of(kit.resolve("Kick.wav").toFile(), kit.resolve("Snare.wav").toFile());
        for (final File sample : samples) {
            final AudioFormat format = new AudioFormat(44100, 16, 1, true, false);
            AudioSystem.write(new AudioInputStream(new java.io.ByteArrayInputStream(new byte[8820]), format, 4410),
                AudioFileFormat.Type.WAVE, sample);
        }
        StartBehindMachineId.runInProgram(dir, BrowserLibraryTest.class, "listed");
        for (final File sample : samples) {
            final long modified = sample.lastModified();
            try (RandomAccessFile file = new RandomAccessFile(sample, "rw")) {
                file.write(new byte[(int) file.length()]);
            }
            sample.setLastModified(modified);
        }
        StartBehindMachineId.runInProgram(dir, BrowserLibraryTest.class, "listed");
    }

    static Object listed(final MainWindow window)
    {
        return (Callable<Object>) () -> indexed(100);
    }

    /** Waits (up to the given number of moments) for the library's index, then checks what it lists. */
    private static Object indexed(final int moments) throws IOException
    {
        final ProjectManager library = FloatMainApplication.getInstance5().getGlobalEnvironment();
        final List<String> samples = names(library, "samples");
        if (samples.size() < 2 && moments > 0) {
            return (Callable<Object>) () -> indexed(moments - 1);
        }
        Assertions.assertEquals(List.of("Kick", "Snare"), samples);
        Assertions.assertTrue(names(library, "devices").contains("Delay-2"), names(library, "devices").toString());
        return null;
    }

    private static List<String> names(final ProjectManager library, final String kind)
    {
        final List<String> names = new ArrayList<>();
        for (final Object file : library.getFileIndex().getFiles(kind)) {
            names.add(library.getFileIndex().getEntry(((File) file).getAbsolutePath()).getProperty("name"));
        }
        return names;
    }
}
