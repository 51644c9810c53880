/*
 * Tests the engine launcher against a generated shell script. Each test builds a ScriptLauncher,
 * which writes the script into the temporary directory and overrides the launcher's file, argument
 * and command hooks. The test then starts it and waits on a latch that the exit or the error
 * callback releases. The checks cover the logged output and arguments, a failed exit, a requested
 * stop and a missing executable.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.commons.exec.CommandLine;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EngineLauncherTest
{
    /**
     * The inner launcher reads this field in its constructor, so ScriptLauncher is only built
     * inside test methods, after JUnit has injected the directory.
     */
    @TempDir
    Path dir;

    /** A launcher for a shell script standing in for the engine executable. */
    private final class ScriptLauncher extends EngineLauncher
    {
        final File engine;
        /**
         * Both onExited and onError count this down, so awaitEnd returns after whichever comes
         * first, and the fields they set before counting down are visible to the test thread.
         */
        final CountDownLatch done = new CountDownLatch(1);
        String error;
        boolean exited;

        ScriptLauncher(final String script) throws IOException
        {
            engine = dir.resolve("engine.sh").toFile();
            Files.writeString(engine.toPath(), "#!/bin/sh\n" + script + "\n");
            // Skips rather than fails where the script cannot be made executable or there is no
            // /bin/sh.
            assumeTrue(engine.setExecutable(true) && new File("/bin/sh").canExecute());
        }

        @Override public File getEngineFile() { return engine; }
        @Override public File getWorkingDirectory() { return dir.resolve("work").toFile(); }
        @Override public File getLogFile() { return dir.resolve("logs/engine.log").toFile(); }
        @Override public File getAssertsFile() { return dir.resolve("asserts.txt").toFile(); }
        @Override public int getLaunchArgument() { return 4242; }
        @Override protected void prepareCommand(final CommandLine command) { command.addArgument("extra"); }
        @Override protected void onExited() { exited = true; done.countDown(); }
        @Override protected void onError(final String message) { error = message; done.countDown(); }

        void awaitEnd() throws InterruptedException
        {
            // Twenty seconds bounds the wait, so a launcher that never calls back fails here
            // instead of hanging the run.
            assertTrue(done.await(20, TimeUnit.SECONDS));
        }
    }

    @Test
    void engineRunsWithItsArgumentsAndEnvironmentAndItsOutputIsLogged() throws Exception
    {
        // The script echoes $1 and $2, so the expected "args=4242,extra" also fixes the order: the
        // launch argument comes before what prepareCommand adds.
        final ScriptLauncher launcher = new ScriptLauncher("echo \"args=$1,$2 asserts=$DRAROVAN_ENGINE_ASSERTS_FILE\"");

        launcher.start();
        launcher.awaitEnd();

        assertTrue(launcher.exited);
        assertNull(launcher.error);
        assertFalse(launcher.isRunning());
        final String log = Files.readString(launcher.getLogFile().toPath());
        assertTrue(log.contains("Starting audio engine."), log);
        assertTrue(log.contains("args=4242,extra asserts=" + launcher.getAssertsFile().getPath()), log);
    }

    @Test
    void failedExitIsAnErrorButARequestedStopIsNot() throws Exception
    {
        final ScriptLauncher failing = new ScriptLauncher("exit 3");
        failing.start();
        failing.awaitEnd();
        assertTrue(failing.error.contains("3"), failing.error);
        assertFalse(failing.exited);

        // exec makes sleep the script's own process; its 30 seconds outlast the 20-second wait, so
        // the end seen must come from stop().
        final ScriptLauncher stopped = new ScriptLauncher("exec sleep 30");
        stopped.start();
        assertTrue(stopped.isRunning());
        stopped.stop();
        stopped.awaitEnd();
        assertTrue(stopped.exited);
        assertNull(stopped.error);
    }

    @Test
    void missingExecutableIsReportedWithoutStarting() throws Exception
    {
        final ScriptLauncher launcher = new ScriptLauncher("true");
        // No await follows start, so the error is expected to be reported before start returns.
        assertTrue(launcher.engine.delete());

        launcher.start();

        assertFalse(launcher.isRunning());
        assertEquals("Engine executable " + launcher.engine.getAbsolutePath() + " does not exist", launcher.error);
    }
}
