/*
 * A project listener that lets the application run projects inside a test. Most lifecycle
 * callbacks go straight to the test's application. Engine errors go to the test runner, and
 * plug-in state errors fail the test. Audio settings come from the test's sample rate and block
 * size, with 32-bit float samples and headless mode. Recording, saving and engine activity follow
 * the runner service's options and are false when there is no service. The engine log and assert
 * files are supplied by the test.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.AutomatableParameter;
import com.drarovan.flt.document.core.master.device.AutomationEvent;

import java.io.File;

import unnamed.Project;
import unnamed.SampleBitDepth;
import unnamed.Invariants;
import unnamed.AudioConfig;
import unnamed.ErrorReport;
import unnamed.ProjectListener;
import unnamed.Completion;

public class TestProjectHost implements ProjectListener {
    public TestProjectHost(DrarovanStudioTest test) {
        this.test = test;
    }

    public DrarovanStudioTest getTest() {
        return test;
    }

    public void setTest(DrarovanStudioTest value) {
        // The value must not be null; this lets the host be bound to another test.
        assert Invariants.isTrue(value != null);
        test = value;
    }

    @Override
    public boolean isStandalone() {
        return false;
    }

    @Override
    public void onProjectOpen(Project prj, Completion completion) {
        getTest().getApplication().onProjectOpen(prj, completion);
    }

    @Override
    public void onProjectSave(Project prj, String path) {
        getTest().getApplication().onProjectSave(prj, path);
    }

    @Override
    public void onProjectError(Project prj, String error) {
        DrarovanStudioTest test = getTest();
        assert Invariants.isTrue(test != null);
        assert Invariants.isTrue(test.getTestRunner() != null);
        // Reports only when both a test and its runner are present. The report carries the current
        // thread's stack trace.
        if (test != null && test.getTestRunner() != null) {
            test.getTestRunner().reportError(new ErrorReport("Error running engine process: " + error, false, false, Thread.currentThread().getStackTrace()));
        }
    }

    @Override
    public void onProjectClose(Project prj) {
        getTest().getApplication().onProjectClose(prj);
    }

    @Override
    public void onProjectDirty(Project prj) {
        getTest().getApplication().onProjectDirty(prj);
    }

    @Override
    public void onProjectReady(Project prj) {

    }

    @Override
    public void onProjectActivate(boolean active, Project prj) {
        getTest().getApplication().onProjectActivate(active, prj);
    }

    @Override
    public void onProjectUnload(Project project) {
        getTest().getApplication().onProjectUnload(project);
    }

    @Override
    public void onProjectRename(Project prj, String name) {
        getTest().getApplication().onProjectRename(prj, name);
    }

    @Override
    public AudioConfig createAudioConfig() {
        return new AudioConfig(test.getSampleRate(), test.getBlockSize());
    }

    @Override
    public SampleBitDepth getSampleFormat(Project prj) {
        return SampleBitDepth.FLOAT32;
    }

    @Override
    public void runWithFallback(Project prj, String target, Runnable runnable, Runnable fallback) {
        // Only the fallback runs; the main runnable is not called.
        fallback.run();
    }

    @Override
    public boolean isHeadlessMode() {
        return true;
    }

    @Override
    public void onAutomationEvent(AutomationEvent ev) {
        getTest().getApplication().onAutomationEvent(ev);
    }

    @Override
    public boolean isProjectRecording(Project prj) {
        TestRunnerService testRunnerService = test.getTestRunnerService();
        // Returns false when there is no runner service; otherwise returns the state of the
        // recording option.
        return testRunnerService != null && testRunnerService.getRecordingOption().isEnabled();
    }

    @Override
    public boolean isProjectSaving(Project prj) {
        TestRunnerService testRunnerService = test.getTestRunnerService();
        return testRunnerService != null && testRunnerService.getSavingOption().isEnabled();
    }

    @Override
    public File getEngineLogFile() {
        return test.getEngineLogFile();
    }

    @Override
    public File getNextEngineAssertsFile(Project prj) {
        return test.getNextEngineAssertsFile();
    }

    @Override
    public boolean isEngineActive() {
        TestRunnerService testRunnerService = test.getTestRunnerService();
        return testRunnerService != null && testRunnerService.getEngineActiveOption().isEnabled();
    }

    // The counter is shared by all hosts, so names stay unique across projects
    @Override
    public String getUniqueName(com.drarovan.flt.device.DeviceRef ref, String original, String context) {
        // For example, original Osc with context copy gives Osc-copy1, and the next call gives
        // Osc-copy2.
        return original + "-" + context + nameCounter++;
    }

    private static int nameCounter = 1;

    @Override
    public boolean isDeviceRef(com.drarovan.flt.device.DeviceRef ref) {
        return true;
    }

    @Override
    public void onPluginStateError(String message, Runnable onCompletedRunnable) {
        assert Invariants.isTrue(test != null);
        // The test is failed first, and the completion runnable then runs even when there is no
        // test.
        if (test != null) {
            test.fail("Error saving the state of some plug-ins: " + message, false);
        }
        onCompletedRunnable.run();
    }

    @Override
    public void onModuleGridChanged(AutomatableParameter parameter, int width, int height) {

    }

    private DrarovanStudioTest test;
}
