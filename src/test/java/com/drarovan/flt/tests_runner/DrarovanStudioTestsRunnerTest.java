package com.drarovan.flt.tests_runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the tests runner starts a test bot of the program through an executable, runs the
 * program's own tests in it and writes its summary, short summary, XML report and test results;
 * the bot ends when the runner disconnects; a second run compares its results with the first's.
 * The runner runs as a process of its own (the running JVM's java and class path), and its
 * executable is a script that starts the program one step behind the Linux machine id
 * (unnamed.TestBotStart), on the shipped factory library and resource location, with an empty
 * test data folder.
 */
class DrarovanStudioTestsRunnerTest
{
    @TempDir
    Path dir;

    @Test
    void theRunnerRunsTheDummyTestsInABotAndReportsThem() throws Exception
    {
        final String output = run("DummyAnnotationsTest");

        // testFailing is expected to fail and passes; testAssertion raises an assertion of the
        // program, which fails it: the run does not pass.
        assertEquals(1, exitValue, output);
        assertTrue(read("short.txt").startsWith("Total Tests: 5    Failed: 1    Passed: 4    Not Run: 0"), read("short.txt"));
        final String summary = read("summary.txt");
        assertTrue(summary.contains("1 / 5 tests failed"), summary);
        assertTrue(summary.contains("1 assertions caused errors in tests"), summary);
        assertTrue(summary.contains("DummyAnnotationsTest/testAssertion"), summary);

        final String report = read("report.xml");
        assertEquals(5, count(report, "<testcase "), report);
        assertEquals(1, count(report, "<failure "), report);
        assertTrue(report.contains("<testcase name=\"testFailing\" classname=\"DummyAnnotationsTest/testFailing\" time=\""), report);
        assertTrue(report.contains("classname=\"DummyAnnotationsTest/testAssertion\" time=\"")
            && report.indexOf("<failure ") > report.indexOf("DummyAnnotationsTest/testAssertion"), report);

        final String results = read("results.txt");
        assertTrue(results.contains("passed=4\n") && results.contains("failed=1\n") && results.contains("total=5\n"), results);
        assertTrue(results.contains("name=Drarovan Studio\n") && results.contains("channel=releases\n"), results);

        // The bot shut itself down when the runner disconnected, and its settings folder is no
        // longer locked; the bot writes to the runner's output, which may end before the bot does.
        assertBotEnded();
        final String botOutput = read("output.txt");
        assertTrue(botOutput.contains("All test clients disconnected: shutting down"), botOutput);

        // A second run is compared with the first run's results, as an earlier build's (the runner
        // takes only those), in which testAssertion passed and raised no assertion: it regressed,
        // and its assertion is new.
        Files.writeString(dir.resolve("previous.txt"), results.replace("revision=80658", "revision=80657")
            .replace("testAssertion=FAILED", "testAssertion=PASSED").replaceAll("(?m)^assertion\\..*\\R", ""));
        run("DummyAnnotationsTest");
        final String compared = read("summary.txt");
        assertTrue(compared.contains("Regression analysis since Version 3.0 (releases, build 80657)"), compared);
        assertTrue(compared.contains("1 tests regressed!\n\n    DummyAnnotationsTest/testAssertion "), compared);
        assertTrue(compared.contains("1 assertions are new!"), compared);
    }

    @Test
    void aSuiteWithoutTestsCompletes() throws Exception
    {
        // Without its test data folder, the suite's one test node lists no tests.
        final String output = run("ReadMetadataTests");

        assertEquals(1, exitValue, output);
        assertTrue(read("short.txt").startsWith("Total Tests: 0    Failed: 1    Passed: 0"), read("short.txt"));
        assertTrue(read("summary.txt").contains("Test node ReadMetadataTests/testReadFileMetadata has no children"),
            read("summary.txt"));
        assertBotEnded();
    }

    @Test
    void coreDevicesInsertedByATestAreItsNativeDevices() throws Exception
    {
        // A core device read from its device file into a track's chain is wrapped as the test's
        // native device: the two latency tests build their chains and validate the project's graph,
        // and a modulator goes into the device's modulator grid; the tests that need a core
        // device's inner parts (chain slots, sidechains) stop there.
        final String output = run("ModuleGraphTests");

        final String summary = read("summary.txt");
        assertFalse(summary.contains("No test object"), summary);
        assertFalse(summary.contains("ModuleGraphTests/differentPDCForEachTrack"), summary);
        assertFalse(summary.contains("ModuleGraphTests/tracksWithNoOutput"), summary);
        assertFalse(summary.contains("ModuleGraphTests/unusedSidechainModulator"), summary);
        assertTrue(read("short.txt").startsWith("Total Tests: 6    Failed: 3    Passed: 3"), read("short.txt") + output);
    }

    private int exitValue;

    /** Runs the runner on the test and returns what it printed. */
    private String run(final String test) throws Exception
    {
        final File home = Files.createDirectories(dir.resolve("home")).toFile();
        final File data = Files.createDirectories(dir.resolve("data")).toFile();
        final String java = new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath();
        final Path bot = dir.resolve("bot");
        Files.writeString(bot, "#!/bin/sh\ncd '" + new File("").getAbsolutePath() + "'\nexec '" + java + "' '-Duser.home=" + home
            + "' '-Djava.library.path=" + System.getProperty("java.library.path") + "' -cp '"
            + System.getProperty("java.class.path") + "' unnamed.TestBotStart \"$@\"\n");
        assertTrue(bot.toFile().setExecutable(true));

        final List<String> command = new ArrayList<>(List.of(java, "-Duser.home=" + home,
            "-cp", System.getProperty("java.class.path"), DrarovanStudioTestsRunner.class.getName(),
            "--test", test, "--max-test-run-time", "60s",
            "--summary", dir.resolve("summary.txt").toString(), "--short-summary", dir.resolve("short.txt").toString(),
            "--xml-report", dir.resolve("report.xml").toString(), "--test-results", dir.resolve("results.txt").toString(),
            "--prev-test-results", dir.resolve("previous.txt").toString(), bot.toString(),
            "-DfactoryLibrary=" + new File("src/main/factory-library").getAbsolutePath(),
            "-DresourceLocation=" + new File("src/main/resources").getAbsolutePath()));
        final ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true)
            .redirectOutput(dir.resolve("output.txt").toFile());
        builder.environment().put("BWTEST_DATA", data.getPath());
        final Process process = builder.start();
        final boolean ended = process.waitFor(240, TimeUnit.SECONDS);
        if (!ended)
            process.destroyForcibly();
        final String output = Files.readString(dir.resolve("output.txt"), StandardCharsets.UTF_8);
        assertTrue(ended, output);
        assertTrue(output.contains("TestBot0 connected"), output);
        exitValue = process.exitValue();
        return output;
    }

    private String read(final String name) throws Exception
    {
        return Files.readString(dir.resolve(name), StandardCharsets.UTF_8);
    }

    private static int count(final String text, final String part)
    {
        int count = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1))
            count++;
        return count;
    }

    private void assertBotEnded() throws Exception
    {
        final File lock = dir.resolve("home/.DrarovanStudioTestBot0/.lock").toFile();
        assertTrue(lock.isFile());
        for (int i = 0; i < 100; i++) {
            try (RandomAccessFile file = new RandomAccessFile(lock, "rw"); FileLock held = file.getChannel().tryLock()) {
                if (held != null)
                    return;
            }
            Thread.sleep(100);
        }
        assertFalse(true, "The test bot still runs");
    }
}
