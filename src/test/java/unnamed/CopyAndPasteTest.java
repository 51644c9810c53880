package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the user's copy, paste and duplicate of tracks, devices, automation points and clips, in the
 * running program. The program starts as a process of its own one step behind the Linux machine
 * id, on the shipped factory library, with assertions on, and its demo choice opens the main window
 * on a new project (StartBehindMachineId "copy"); there a built-in device goes into the first of two
 * tracks, and the document view's copy, paste and duplicate actions copy it to the second track,
 * copy the first track after the second and duplicate the second, through the application's
 * clipboard; a paste with an empty clipboard changes nothing; an automation point of the device's
 * parameter and a note clip are copied and pasted at the play position, and the pastes undone
 * (UserClipboardActions).
 */
class CopyAndPasteTest {

    @TempDir
    Path dir;

    @Test
    void theUsersCopyPasteAndDuplicateMakeCopiesAtTheChosenPlace() throws Exception {
        // With assertions on, the dashboard's location must be one the program can list: the
        // config file in the test bot's settings folder points it at the shipped folder here.
        final Path settings = Files.createDirectories(dir.resolve("home/.DrarovanStudioTestBot0"));
        Files.writeString(settings.resolve("config.json"), "{\"dash-location\": \"" + new File("src/main/dash").toURI() + "\"}");
        final Process process = new ProcessBuilder(List.of(
            new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
            "-Duser.home=" + dir.resolve("home"),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"),
            "unnamed.StartBehindMachineId", "copy",
            "-DfactoryLibrary=" + new File("src/main/factory-library").getAbsolutePath(),
            "-DresourceLocation=" + new File("src/main/resources").getAbsolutePath(),
            "--asserts", "--test-bot", "TestBot0"))
            .redirectErrorStream(true).redirectOutput(dir.resolve("output.txt").toFile()).start();
        final boolean ended = process.waitFor(180, TimeUnit.SECONDS);
        if (!ended) {
            process.destroyForcibly();
        }
        final String output = Files.readString(dir.resolve("output.txt"), StandardCharsets.UTF_8);
        assertTrue(ended, output);
        assertTrue(output.contains("The user's copy, paste and duplicate ran"), output);
        StartBehindMachineId.assertNoFailedAssertion(output);
        assertEquals(0, process.exitValue(), output);
    }
}
