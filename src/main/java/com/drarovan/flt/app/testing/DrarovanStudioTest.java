/*
 * Base class for studio tests that create or open projects, compare rendered audio and collect
 * assertions written by the engine. A project is created through get on the event dispatch thread,
 * or opened asynchronously from the test runner thread. Each project is wrapped in a TestProject
 * whose TestProjectHost routes engine callbacks back to this test. While the test runs, the host
 * hands out numbered engine assert files through getNextEngineAssertsFile, and after the run every
 * one of them is parsed into checks. Output files go under a test-output tree that mirrors the
 * test's place among its parents.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.base.testing.AnnotationBasedTest;
import com.drarovan.base.testing.TestNode;
import com.drarovan.ramona.core.ProcessorHost;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import unnamed.EngineAssertion;
import unnamed.EngineAssertions;
import unnamed.EngineCheck;
import unnamed.MaxDeltaTracker;
import unnamed.ProjectBase;
import unnamed.Project;
import unnamed.TestDataException;
import unnamed.WavCompareMethod;
import unnamed.WavDiffer;
import unnamed.WavException;
import unnamed.WavFile;
import unnamed.CacheFile;
import unnamed.MathUtils;
import unnamed.Notification;
import unnamed.Invariants;

public abstract class DrarovanStudioTest extends AnnotationBasedTest {

    /**
     * Number of seconds openTestProject waits for an open to finish when the caller gives no
     * timeout.
     */
    private static final int DEFAULT_OPEN_PROJECT_TIMEOUT = 30;

    @Override
    protected void beforeRun() {
        super.beforeRun();
        // The counter starts at zero on each run, so assert files from an earlier run are not
        // parsed again.
        mEngineAssertFileCount = 0;
    }

    @Override
    protected void afterRun() {
        super.afterRun();

        // Runs after the base run, turning the assert files handed out during the run into checks.
        addEngineAssertions();
    }

    /**
     * Fixed at 44100 Hz. The project host builds its audio config from this value and
     * getBlockSize, and the beat and block helpers below use both.
     */
    public int getSampleRate() {
        return 44100;
    }

    public int getBlockSize() {
        return 512;
    }

    /**
     * Reads files 0 to count minus 1, which are the same indices getNextEngineAssertsFile handed
     * out. It passes false so the files are not deleted. A file that fails to parse is logged and
     * skipped, so assertions from the other files still become checks.
     */
    private void addEngineAssertions() {
        int fileCount = mEngineAssertFileCount;
        if (fileCount == 0) {
            return;
        }
        EngineAssertions assertions = new EngineAssertions();
        for (int i = 0; i < fileCount; ++i) {
            File engineAssertsFile = getEngineAssertsFile(i, false);
            try {
                assertions.parse(engineAssertsFile);
            } catch (IOException e) {
                LOG.error("Error parsing engine assertions file " + engineAssertsFile, e);
            }
        }
        for (EngineAssertion assertion : (List<EngineAssertion>) assertions.getAssertions()) {
            // Each parsed assertion becomes one engine check with its expected and actual values,
            // tolerance and message.
            addCheck(new EngineCheck("Engine", assertion.getName(), assertion.getExpected(), assertion.getActual(), assertion.getTolerance(), assertion.getMessage()));
        }
    }

    @Override
    public String getObjectAsString(Object o) {
        if (o instanceof ProcessorHost) {
            // The ProcessorHost's toString is called through get rather than directly on the
            // calling thread.
            return (String) get(((ProcessorHost) o)::toString);
        }
        return super.getObjectAsString(o);
    }


    public BeatTimeCheck checkBeatTime(double expectedValue) {
        return new BeatTimeCheck(this, expectedValue);
    }

    public BeatTimeCheck checkBeatTime(String message, double expectedValue) {
        return new BeatTimeCheck(this, expectedValue, message);
    }

    protected DrarovanApplication getApplication() {
        return (DrarovanApplication) getEventProcessor();
    }

    protected File getOutputFile(String name) {
        return getOutputFile(name, true);
    }

    /**
     * Builds test-output/<test path>/<name> and resolves it as test data. For a test B under A,
     * the name engine.log gives test-output/A/B/engine.log. When includeRepetitions is true, an
     * existing file is deleted first. The parent folders are created in every case.
     */
    protected File getOutputFile(String name, boolean includeRepetitions) {
        StringBuilder sb = new StringBuilder();
        sb.append("test-output");
        sb.append('/');
        appendTestPathAsFilePath(this, sb);
        sb.append('/');
        sb.append(name);
        File file = getTestDataFile(sb.toString(), false).asFile();
        if (includeRepetitions && file.exists()) file.delete();
        file.getParentFile().mkdirs();

        return file;
    }

    /**
     * Recurses up to the root before appending, so names appear root first, joined by slashes and
     * passed through toFileName.
     */
    private static void appendTestPathAsFilePath(TestNode tn, StringBuilder sb) {
        TestNode parent = tn.getParent();
        if (parent != null) {
            appendTestPathAsFilePath(parent, sb);
            sb.append('/');
        }
        sb.append(com.drarovan.base.io.FileUtils2.toFileName(tn.getTestName()));
    }

    private Project createProject(final int frameBuffer, final int ioBufferHint) {
        // doCreateProject asserts that it runs on the event dispatch thread, so it is reached only
        // through get.
        return get(() -> doCreateProject(frameBuffer, ioBufferHint));
    }

    protected TestProject createTestProject(int frameBuffer, int ioBufferHint) {
        TestProject tp = new TestProject(this, createProject(frameBuffer, ioBufferHint));
        openedProject(tp);
        return tp;
    }

    protected TestProject createTestProject() {
        return createTestProject(0, 0);
    }

    /**
     * Called for both created and opened projects. It applies the opened-project option only when
     * the runner service has that option enabled.
     */
    protected void openedProject(TestProject tp) {
        TestRunnerService testRunnerService = getTestRunnerService();
        if (testRunnerService.getOpenedProjectOption().isEnabled()) {
            tp.applyOpenedProjectOption();
        }
    }

    private Project doCreateProject(final int framesPerBuffer, final int ioBufferSizeHint) {
        assert Invariants.isTrue(isEventDispatchThread());
        // Each project gets its own TestProjectHost bound to this test.
        final TestProjectHost ph = new TestProjectHost(this);
        return getApplication().createProject(framesPerBuffer, ioBufferSizeHint, ph);
    }

    protected TestProject openTestProject(String projectName) throws TestDataException {
        return openTestProject(projectName, DEFAULT_OPEN_PROJECT_TIMEOUT);
    }

    protected TestProject openTestProject(String projectName, int timeout) throws TestDataException {
        return openTestProject(getTestProjectFile(projectName), timeout);
    }

    protected File getTestProjectFile(String projectName) throws TestDataException {
        // For example, the name Demo resolves to test-data/projects/Demo/Demo.bwproject.
        return getTestDataFile("test-data/projects/" + projectName + "/" + projectName + ".bwproject").getFile();
    }

    protected TestProject openTestProject(CacheFile file) throws TestDataException {
        return openTestProject(file.getFile());
    }

    protected TestProject openTestProject(File file) {
        return openTestProject(file, DEFAULT_OPEN_PROJECT_TIMEOUT);
    }

    protected TestProject openTestProject(File file, int timeout) {
        TestProject tp = new TestProject(this, openProject(file, timeout));
        openedProject(tp);
        return tp;
    }

    /**
     * Must be called on the test runner thread with a file that exists. The open is queued with
     * asyncExec. This thread then blocks in waitForAsyncTask on t for up to timeout seconds and
     * returns t's result as the project.
     */
    private Project openProject(File file, int timeout) {
        check(isTestRunnerThread());
        check(file).requireExists();
        final DrarovanApplication application = getApplication();
        ProjectBase t = new ProjectBase();
        TestProjectHost ph = new TestProjectHost(this);
        asyncExec(() -> application.openProject(file, ph, t));

        return (Project) waitForAsyncTask("Open project " + file.getName(), t, timeout, TimeUnit.SECONDS);
    }

    /**
     * Compares two WAV files. Frame count, channel count and sample rate must match. numFrames is
     * read from the expected file and stays 0 if either file is missing. WavDiffer then writes the
     * difference signal, and the three decibel checks are added only when the diff succeeds.
     */
    protected void compareWavFiles(final File expectedFile, final File actualFile, final WavCompareMethod expected) {
        check("output", expectedFile).checkRelated(actualFile, () -> {

            check(expectedFile).requireFile();
            check(actualFile).requireFile();
            long numFrames = 0;
            if (expectedFile.isFile()) {
                if (actualFile.isFile()) {
                    try {
                        try (WavFile wf1 = WavFile.open(expectedFile)) {
                            try (WavFile wf2 = WavFile.open(actualFile)) {
                                numFrames = wf1.getNumFrames();
                                check("numFrames", wf1.getNumFrames()).isEqualTo(wf2.getNumFrames());
                                check("numChannels", wf1.getNumChannels()).isEqualTo(wf2.getNumChannels());
                                check("sampleRate", wf1.getSampleRate()).isEqualTo(wf2.getSampleRate());
                            }
                        }
                    } catch (WavException | IOException e) {
                        fail(e);
                    }
                }
            }
            MaxDeltaTracker s = new MaxDeltaTracker();
            // The difference signal is written next to the expected file
            final String dFile = com.drarovan.base.io.FileUtils2.removeExtension(expectedFile.getAbsolutePath()) + ".diff.wav";
            try {
                // The difference file is stereo, 24-bit, at 44100 Hz, and has the expected file's
                // frame count.
                try (WavFile outFile = WavFile.create(new File(dFile), 2, numFrames, 24, 44100L)) {
                    boolean diffResult = WavDiffer.diff(actualFile, expectedFile, s, outFile);
                    check("compareWaveFiles", diffResult);

                    if (diffResult) {
                        double Exact = 0;
                        // With SampleAccurate, the Shift One level must be below -90 dB; with any
                        // other method, below 0 dB. Moving Average must be below -24 dB and Exact
                        // below 0 dB.
                        double ShiftOne = expected == WavCompareMethod.SampleAccurate ? -90 : 0;
                        double MovingAverage = -24;
                        addDecibelCheck("Exact", s.getPositionDelta(), Exact);
                        addDecibelCheck("Shift One", s.getSizeDelta(), ShiftOne);
                        addDecibelCheck("Moving Average", s.getMaxDelta(), MovingAverage);
                    }
                }
            } catch (WavException | IOException e) {
                fail(e);
            }
        });
    }

    protected void addDecibelCheck(String name, double value, double expected) {
        double db = MathUtils.toDecibels(value);
        // The check passes only when the value in decibels is strictly below the expected level.
        // Both numbers are shown through formatDecibels.
        addCheck(name, db < expected, formatDecibels(db), "below " + formatDecibels(expected), false);
    }

    protected String formatDecibels(double db) {
        // Levels below -160 dB print as minus infinity. Other levels are truncated toward zero, so
        // -23.7 prints as -23.
        if (db < -160) {
            return "-\u221E";
        }
        return Integer.toString((int) db);
    }

    public TestPackageManager getPackageManager() {
        // Wraps the application's package manager as a TestPackageManager and fails a check if it
        // is null.
        return (TestPackageManager) getTestObject(getApplication()::getPackageManager, TestPackageManager.class);
    }

    protected TestObject getTestObject(Supplier supplier) {
        TestObject testObject = getOptTestObject(supplier);
        // Fails a check when the supplier yields null; getOptTestObject is the variant that
        // returns null instead.
        check(testObject).isNotNull();
        return testObject;
    }

    protected TestObject getTestObject(Supplier supplier, Class clazz) {
        return (TestObject) cast(getTestObject(supplier), clazz);
    }

    protected TestObject getOptTestObject(Supplier supplier, Class clazz) {
        TestObject testObject = getOptTestObject(supplier);
        return testObject == null ? null : (TestObject) cast(testObject, clazz);
    }

    protected TestObject getOptTestObject(Supplier supplier) {
        Object object = getOpt(supplier);
        return object == null ? null : TestObjectFactory.create(this, object);
    }

    public TestObject createTestObject(Object object) {
        return TestObjectFactory.create(this, object);
    }

    public TestObject createTestObject(Object object, Class clazz) {
        return (TestObject) cast(TestObjectFactory.create(this, object), clazz);
    }

    @Override
    public StudioTestRunner getTestRunner() {
        return (StudioTestRunner) super.getTestRunner();
    }

    public TestRunnerService getTestRunnerService() {
        StudioTestRunner runner = getTestRunner();
        // Returns null when no runner is attached; otherwise returns the runner's service value.
        if (runner == null) {
            return null;
        }
        return (TestRunnerService) runner.getService().get();
    }

    public File getEngineLogFile() {
        return getOutputFile("engine.log", false);
    }

    public final File getNextEngineAssertsFile() {
        // Must run on the event dispatch thread. It increments the counter, then returns the file
        // for the previous index after deleting any existing copy, so the first call gives
        // engine-asserts1.txt.
        assert Invariants.isTrue(isEventDispatchThread());
        ++mEngineAssertFileCount;
        return getEngineAssertsFile(mEngineAssertFileCount - 1, true);
    }

    public final int getEngineAssertsFileCount() {
        return mEngineAssertFileCount;
    }

    public File getEngineAssertsFile(int index, boolean includeRepetitions) {
        // Indices are zero-based but file numbers start at one: index 0 gives engine-asserts1.txt.
        return getOutputFile("engine-asserts" + (index + 1) + ".txt", includeRepetitions);
    }

    @Override
    protected TestNode createChild() {
        DrarovanStudioTest test = (DrarovanStudioTest) super.createChild();
        // Each child starts with its own assert file count at zero.
        test.mEngineAssertFileCount = 0;
        return test;
    }

    public double getSampleBeatLength(double tempo) {
        // Beats per sample: the tempo in beats per minute divided by 60, times the length of one
        // sample. At 120 BPM and 44100 Hz this is 2 / 44100, about 0.0000454 beats.
        return 1. / getSampleRate() * (tempo / 60.);
    }

    public double getBlockBeatLength(double tempo) {
        // At 120 BPM, one 512-sample block is about 0.0232 beats.
        return getSampleBeatLength(tempo) * getBlockSize();
    }

    public double getBlockDurationInSeconds() {
        // 512 / 44100, which is about 0.0116 seconds.
        return getBlockSize() / (double) getSampleRate();
    }

    public Notification getFirstNotificationOfType(Class nt) {
        // Reads the first notification of the given class through getOpt.
        return (Notification) getOpt(() -> (Notification) getApplication().getNotifications().getFirst(nt));
    }

    /**
     * Number of engine assert files handed out in the current run. It is reset before each run and
     * for each child test.
     */
    private int mEngineAssertFileCount = 0;
}
