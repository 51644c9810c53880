package com.drarovan.flt.app.testing;

import com.drarovan.base.testing.TestListener;
import com.drarovan.base.testing.TestNode;
import com.drarovan.base.testing.TestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import unnamed.Assert;
import unnamed.BooleanOption;
import unnamed.TestClientConnection;
import unnamed.TestHost;
import unnamed.TestOption;

/**
 * The application's service for an attached test runner: it hosts the tests of each runner that
 * connects to the application's server, with the options the runner sets for the tests it starts,
 * and tells the runners about crashes. Started with the system property
 * shouldForceShutdownWhenAllTestClientsDisconnect (as test bots are), the application ends once
 * its last runner has gone.
 */
public class TestRunnerService implements TestHost {

    /**
     * One on/off option of a test run, set by the runner under its name.
     */
    public static class Option extends BooleanOption {

        public Option(String name, boolean enabled) {
            super(name, 0, TestRunnerService.class, enabled, 0);
        }

        public boolean isEnabled() {
            return getValue();
        }

        public void setEnabled(boolean enabled) {
            setValue(enabled);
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

    public TestRunnerService(TestableApplication application) {
        this.application = application;
        this.engineControl = new EngineControl(Runnable::run);
        this.engineActiveOption = new EngineStateToggleTask(this, "Engine active", true);
        // The engine switch is offered under the task's label; a change runs the task.
        this.engineActiveSwitch = new Option(engineActiveOption.getLabel(), engineActiveOption.isEnabled()) {
            @Override
            public void setValue(boolean value) {
                super.setValue(value);
                engineActiveOption.setEnabled(value);
                engineActiveOption.execute((unnamed.Callback2) null);
            }
        };
    }

    /** The application is the root of the tests: it lists them and hears when each runs. */
    @Override
    public TestListener getListener() {
        return application;
    }

    @Override
    public List getOptions() {
        return Arrays.asList(openedProjectOption, recordingOption, savingOption, engineActiveSwitch);
    }

    @Override
    public TestOption findOption(String name) {
        for (Object option : getOptions()) {
            if (((TestOption) option).getName().equals(name)) {
                return (TestOption) option;
            }
        }
        return null;
    }

    /**
     * A test of the runner on connection runs with the connection as its context; from the first
     * such test, which lists the tests when the runner connects, the runner is served until it
     * goes.
     */
    @Override
    public TestRunner createRunner(TestNode node, TestClientConnection connection) {
        synchronized (clients) {
            clients.add(connection);
        }
        return new StudioTestRunner(node, connection, () -> this);
    }

    /**
     * The runner has gone. The last one to go ends the application when it was started with
     * shouldForceShutdownWhenAllTestClientsDisconnect.
     */
    @Override
    public void onClientDone(TestClientConnection connection) {
        final boolean none;
        synchronized (clients) {
            clients.remove(connection);
            none = clients.isEmpty();
        }
        if (none && Boolean.getBoolean("shouldForceShutdownWhenAllTestClientsDisconnect")) {
            Assert.log.info("All test clients disconnected: shutting down");
            forceShutdown();
        }
    }

    /** Stops the application once the work queued on its thread has run. */
    @Override
    public void requestShutdown() {
        application.postAsync(application::flushState);
    }

    /** Ends the process at once. */
    @Override
    public void forceShutdown() {
        System.exit(0);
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
     * Tells each connected runner that the application crashed in the component, so that the test
     * that was running fails with it.
     */
    public void reportCrash(Throwable error, String component) {
        final List<TestClientConnection> connected;
        synchronized (clients) {
            connected = new ArrayList<>(clients);
        }
        for (TestClientConnection connection : connected) {
            connection.sendError(error, component);
        }
    }

    private final TestableApplication application;
    private final Set<TestClientConnection> clients = new LinkedHashSet<>();
    private final Option openedProjectOption = new Option("Opened project", false);
    private final Option recordingOption = new Option("Recording", false);
    private final Option savingOption = new Option("Saving", false);
    private final EngineStateToggleTask engineActiveOption;
    private final Option engineActiveSwitch;
    private final Config config = new Config();
    private final RunOptions runOptions = new RunOptions();
    private final EngineControl engineControl;
}
