package unnamed;

import com.drarovan.flt.tests_runner.TestBotLauncher;

/**
 * Runs the tests with the processes a launcher starts.
 */
public final class TestRunExecutor {

    private TestRunExecutor() {
    }

    /**
     * Whether every test passed.
     */
    public static boolean run(TestBotLauncher launcher, TestRunnerOptions options) {
        return TestRunner.runTests(launcher, options);
    }
}
