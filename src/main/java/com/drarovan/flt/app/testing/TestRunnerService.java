package com.drarovan.flt.app.testing;

import java.util.concurrent.Executor;

/**
 * The application's service for an attached test runner: the options the runner sets for the
 * tests it starts, and the crashes it is told about.
 */
public class TestRunnerService {

    /**
     * One on/off option of a test run.
     */
    public static class Option {
        private volatile boolean enabled;

        public Option(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * How tests are run: synchronous runs wait for the engine without a time limit.
     */
    public static class Config {
        private volatile boolean synchronous;

        public boolean isSynchronous() {
            return synchronous;
        }

        public void setSynchronous(boolean synchronous) {
            this.synchronous = synchronous;
        }
    }

    /**
     * Which parts of the program the selected tests need.
     */
    public static class RunOptions {
        private volatile boolean engine;

        public boolean needsEngine() {
            return engine;
        }

        public void setNeedsEngine(boolean engine) {
            this.engine = engine;
        }
    }

    /**
     * Switches the audio engine of the tests on and off, on the application's thread.
     */
    public static class EngineControl {
        private final Executor executor;
        private volatile boolean enabled = true;

        EngineControl(Executor executor) {
            this.executor = executor;
        }

        public void execute(Runnable action) {
            executor.execute(action);
        }

        public void enable() {
            enabled = true;
        }

        public void disable() {
            enabled = false;
        }
    }

    public TestRunnerService(DrarovanApplication application) {
        this.application = application;
        this.engineControl = new EngineControl(Runnable::run);
        this.engineActiveOption = new EngineStateToggleTask(this, "Engine active", true);
    }

    public Option getOpenedProjectOption() {
        return openedProjectOption;
    }

    public Option getRecordingOption() {
        return recordingOption;
    }

    public Option getSavingOption() {
        return savingOption;
    }

    public EngineStateToggleTask getEngineActiveOption() {
        return engineActiveOption;
    }

    public Config getConfig() {
        return config;
    }

    public RunOptions getRunOptions() {
        return runOptions;
    }

    public EngineControl getEngineControl() {
        return engineControl;
    }

    /**
     * Remembers the last crash so that the runner can report it for the test that was running.
     */
    public synchronized void reportCrash(Throwable error, String component) {
        lastCrash = error;
        lastCrashComponent = component;
    }

    private final DrarovanApplication application;
    private final Option openedProjectOption = new Option(false);
    private final Option recordingOption = new Option(false);
    private final Option savingOption = new Option(false);
    private final EngineStateToggleTask engineActiveOption;
    private final Config config = new Config();
    private final RunOptions runOptions = new RunOptions();
    private final EngineControl engineControl;
    private Throwable lastCrash;
    private String lastCrashComponent;
}
