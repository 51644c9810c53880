package com.drarovan.flt.app;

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
 * Job: a user without a licence starts the program, the activation dialog opens, and they choose
 * demo: the main window opens on a new project with its master track and the engine session
 * runs; or they close the dialog, which quits. The start runs as a process of its own (the running
 * JVM's java and class path, the native stand-ins on the library path), one step behind the Linux
 * machine id, as try-start runs it (unnamed.StartBehindMachineId), on the shipped factory library
 * and resource location, as a test bot with assertions on.
 */
class DrarovanStudioMainTest
{
    @TempDir
    Path dir;

    @Test
    void theDemoChoiceOpensTheMainWindowOnANewProject() throws Exception
    {
        final Process process = start("demo");
        final String output = waitFor(process);
        assertTrue(output.contains("The main window opened on a new project"), output);
        assertEquals(0, process.exitValue(), output);
    }

    @Test
    void closingTheActivationDialogQuits() throws Exception
    {
        final Process process = start("quit");
        final String output = waitFor(process);
        assertEquals(0, process.exitValue(), output);
        assertTrue(!output.contains("The main window opened"), output);
    }

    private Process start(final String choice) throws Exception
    {
        final File home = dir.resolve("home").toFile();
        // With assertions on, the dashboard's location must be one the program can list: the
        // config file in the test bot's settings folder points it at the shipped folder here.
        final Path root = Files.createDirectories(dir.resolve("home/.DrarovanStudioTestBot0"));
        Files.writeString(root.resolve("config.json"),
            "{\"dash-location\": \"" + new File("src/main/dash").toURI() + "\"}");
        return new ProcessBuilder(List.of(
            new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
            "-Duser.home=" + home,
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"),
            "unnamed.StartBehindMachineId", choice,
            "-DfactoryLibrary=" + new File("src/main/factory-library").getAbsolutePath(),
            "-DresourceLocation=" + new File("src/main/resources").getAbsolutePath(),
            "--asserts", "--test-bot", "TestBot0"))
            .redirectErrorStream(true).redirectOutput(dir.resolve("output.txt").toFile()).start();
    }

    private String waitFor(final Process process) throws Exception
    {
        final boolean ended = process.waitFor(180, TimeUnit.SECONDS);
        if (!ended)
            process.destroyForcibly();
        final String output = Files.readString(dir.resolve("output.txt"), StandardCharsets.UTF_8);
        assertTrue(ended, output);
        unnamed.StartBehindMachineId.assertNoFailedAssertion(output);
        return output;
    }
}
