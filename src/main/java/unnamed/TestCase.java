package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

/**
 * One test of the runner's tree: it is queued with the run's controller, run on a client, and
 * keeps the messages, the time and the outcome of its last run.
 */
public class TestCase extends TestNode {

    /**
     * A value of the case that is read with getValue.
     */
    public static final class Value<T> {
        private T value;

        Value(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }

        void setValue(T value) {
            this.value = value;
        }
    }

    private final String runTarget;
    private final double timeout;
    private final boolean shouldFail;
    private final BooleanSetting skipOption = new BooleanSetting(false);
    private final Value<TestState> state = new Value<>(TestState.NOT_RUN);
    private final Value<TestStatus> status = new Value<>(TestStatus.NOT_RUN);
    private TestMessage result;
    private boolean hung;

    public TestCase(String name, String runTarget, double timeout, boolean shouldFail) {
        super(name);
        this.runTarget = runTarget;
        this.timeout = timeout;
        this.shouldFail = shouldFail;
    }

    /**
     * After the fields of every node: the run target, the timeout, the status and whether the
     * test is expected to fail.
     */
    protected TestCase(BinaryReader dataInput, FileMapper readContext, int protocolVersion) throws IOException {
        super(dataInput, readContext, protocolVersion);
        this.runTarget = dataInput.readString();
        this.timeout = dataInput.readDouble();
        final TestStatus s = TestStatus.valueOf(dataInput.readString());
        status.setValue(s);
        state.setValue(s == TestStatus.PASSED ? TestState.PASSED
                : s == TestStatus.FAILED ? TestState.FAILED : TestState.NOT_RUN);
        this.shouldFail = dataInput.readBoolean();
    }

    protected TestCase(TestCase x) {
        super(x);
        this.runTarget = x.runTarget;
        this.timeout = x.timeout;
        this.shouldFail = x.shouldFail;
        status.setValue(x.status.getValue());
        state.setValue(x.state.getValue());
    }

    @Override
    public TestNode descriptor() {
        return new TestCase(this);
    }

    @Override
    public void write(ByteOrderDataOutput output, FileMapper writeContext) throws IOException {
        super.write(output, writeContext);
        output.writeString(runTarget);
        output.write(timeout);
        output.writeString(status.getValue().name());
        output.writeBoolean(shouldFail);
    }

    @Override
    public boolean isSuite() {
        return false;
    }

    /**
     * The client the test is meant for; "" for any.
     */
    public String getRunTarget() {
        return runTarget;
    }

    /**
     * Seconds the test may run before it counts as hung.
     */
    public double getTimeout() {
        return timeout;
    }

    public BooleanSetting getSkipOption() {
        return skipOption;
    }

    public Value<TestState> getState() {
        return state;
    }

    public Value<TestStatus> getStatus() {
        return status;
    }

    public boolean isEnabled() {
        return !skipOption.getBoolValue();
    }

    public boolean isQueued() {
        return state.getValue() == TestState.QUEUED;
    }

    public boolean isHung() {
        return hung;
    }

    public boolean isTimedOut() {
        return result instanceof TimeoutResult;
    }

    public boolean hasResult() {
        return result != null;
    }

    /**
     * The message that ended the last run: a crash or a timeout.
     */
    public void setResult(TestMessage result) {
        this.result = result;
        if (result instanceof TimeoutResult)
            hung = true;
        if (!results.contains(result))
            addResult(result);
    }

    /**
     * Forgets the last run.
     */
    public void reset() {
        result = null;
        hung = false;
        state.setValue(TestState.NOT_RUN);
    }

    public void onQueued(TestController controller) {
        state.setValue(TestState.QUEUED);
    }

    public void onStarted(TestRunnerConnection client) {
        state.setValue(TestState.RUNNING);
    }

    /**
     * The run ended after time seconds; msg is null when the client ran it to the end, else why it
     * did not. A test that ran to the end fails when it reported an error, or, when it is expected
     * to fail, when it reported none. The run's counts are then those of its tree, not loaded ones.
     */
    public void recordResult(TestRunnerConnection client, double time, String msg) {
        if (getRun() != null)
            getRun().getRunTracker().countTree();
        duration.setDoubleValue(time);
        final boolean failed = msg != null || hasResultOfType(Severity.ERROR) != shouldFail;
        if (msg != null && result == null)
            addResult(new FailureMessage(msg));
        else if (msg == null && failed && shouldFail)
            addResult(new FailureMessage("Test was expected to fail but passed"));
        status.setValue(failed ? TestStatus.FAILED : TestStatus.PASSED);
        state.setValue(failed ? TestState.FAILED : TestState.PASSED);
        failureCounter.setBoolValue(failed);
        errorCounter.setBoolValue(hasResultOfType(Severity.ERROR));
        skipCounter.setBoolValue(false);
    }

    @Override
    protected void doRun(Completion completion) {
        getRun().queueTest(this, completion);
    }

    @Override
    public int countTotal() {
        return 1;
    }

    @Override
    public int countPassed() {
        return status.getValue() == TestStatus.PASSED ? 1 : 0;
    }

    @Override
    public int countFailed() {
        return status.getValue() == TestStatus.FAILED ? 1 : 0;
    }

    @Override
    public int countErrors() {
        return hasResultOfType(Severity.ERROR) ? 1 : 0;
    }

    @Override
    public int countIgnored() {
        return status.getValue() == TestStatus.NOT_RUN ? 1 : 0;
    }

    @Override
    public int countWarnings() {
        return hasResultOfType(Severity.WARNING) ? 1 : 0;
    }

    @Override
    public void forEachSuite(Consumer<TestSuite> consumer) {
    }

    @Override
    public void forEachTest(Consumer<TestCase> consumer) {
        consumer.accept(this);
    }

    @Override
    protected void writeBody(Writer writer) throws IOException {
        writer.write("<testcase name=\"" + attribute(getName()) + "\" classname=\"" + attribute(getPath())
                + "\" time=\"" + duration.getDoubleValue() + "\"");
        if (status.getValue() == TestStatus.FAILED) {
            writer.write(">\n<failure message=\"" + attribute(getErrorMessage()) + "\">");
            writer.write(escapeXml(getDescription(true)));
            writer.write("</failure>\n</testcase>\n");
        } else if (status.getValue() == TestStatus.NOT_RUN) {
            writer.write(">\n<skipped/>\n</testcase>\n");
        } else {
            writer.write("/>\n");
        }
    }

    /** The text as the value of an attribute in quotes: escaped, its quotes too. */
    private static String attribute(final String text) {
        final String escaped = escapeXml(text);
        return escaped == null ? null : escaped.replace("\"", "&quot;");
    }
}
