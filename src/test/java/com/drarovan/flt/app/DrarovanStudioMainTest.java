package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
 * Runs the start as a test bot process, the way the tests runner launches one from the IDE: the
 * running JVM's java binary and class path, with the native platform layer on the library path.
 * Here the start gets past the platform layer to the activation step, where it ends itself: the
 * machine id that the activation is given is read from file names the code keeps hidden.
 */
class DrarovanStudioMainTest
{
    @Test
    void startReachesTheActivationStepAndEnds(@TempDir final Path dir) throws Exception
    {
        final File home = Files.createDirectory(dir.resolve("home")).toFile();
        final File factoryLibrary = Files.createDirectory(dir.resolve("factory")).toFile();
        final File resources = Files.createDirectory(dir.resolve("resources")).toFile();
        final File output = dir.resolve("output.txt").toFile();

        final Process process = new ProcessBuilder(List.of(
            new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
            "-Duser.home=" + home,
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"),
            DrarovanStudioMain.class.getName(),
            "-DfactoryLibrary=" + factoryLibrary,
            "-DresourceLocation=" + resources,
            "--test-bot", "TestBot0"))
            .redirectErrorStream(true).redirectOutput(output).start();

        // The process ends by itself: no thread of the application keeps it alive.
        final boolean ended = process.waitFor(120, TimeUnit.SECONDS);
        if (!ended)
            process.destroyForcibly();
        assertTrue(ended);

        final String log = Files.readString(output.toPath(), StandardCharsets.UTF_8);
        // The platform layer's native library loads; the activation step stops the start with
        // the program's own message and exit code.
        assertFalse(log.contains("UnsatisfiedLinkError"), log);
        assertFalse(log.contains("Exception in thread"), log);
        assertTrue(log.contains("A serious error occurred starting the application"), log);
        assertEquals(1, process.exitValue());
        assertTrue(new File(home, ".DrarovanStudio/logs").isDirectory());
    }
}
