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
 * Job: the main window holds its panels. The program starts as a process of its own one step
 * behind the Linux machine id, with assertions on, and its demo choice opens the main window on a
 * new project (StartBehindMachineId "arranger"); there the document view controller holds a view of
 * each panel of its display's layout, the arranger among them, and its panel actions reach them
 * (ArrangerPanelActions).
 */
class MainWindowPanelsTest {

    @TempDir
    Path dir;

    @Test
    void theMainWindowHoldsItsArrangerAndItsPanelActionsReachIt() throws Exception {
        final Path settings = Files.createDirectories(dir.resolve("home/.DrarovanStudioTestBot0"));
        Files.writeString(settings.resolve("config.json"), "{\"dash-location\": \"" + new File("src/main/dash").toURI() + "\"}");
        final Process process = new ProcessBuilder(List.of(
            new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
            "-Duser.home=" + dir.resolve("home"),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"),
            "unnamed.StartBehindMachineId", "arranger",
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
        assertTrue(output.contains("The main window's panel actions ran"), output);
        assertEquals(0, process.exitValue(), output);
    }
}
