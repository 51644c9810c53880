package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

/**
 * A group of tests of the runner's tree. Its counts add up those of its children, and running it
 * runs every child; its time is the sum of theirs.
 */
public class TestSuite extends TestNode implements Iterable<TestNode> {

    private final List<TestNode> children = new ArrayList<>();

    public TestSuite(String name) {
        super(name);
    }

    /**
     * After the fields of every node: the number of children, then each child.
     */
    protected TestSuite(BinaryReader dataInput, FileMapper readContext, int protocolVersion) throws IOException {
        super(dataInput, readContext, protocolVersion);
        final int count = dataInput.readInt();
        for (int i = 0; i < count; i++)
            addChild(TestNode.create(dataInput, readContext, protocolVersion));
    }

    protected TestSuite(TestSuite x) {
        super(x);
        for (TestNode child : x.children)
            addChild(child.descriptor());
    }

    @Override
    public TestNode descriptor() {
        return new TestSuite(this);
    }

    @Override
    public void write(ByteOrderDataOutput output, FileMapper writeContext) throws IOException {
        super.write(output, writeContext);
        output.writeInt(children.size());
        for (TestNode child : children)
            child.write(output, writeContext);
    }

    public void addChild(TestNode child) {
        children.add(child);
        child.setParent(this);
    }

    public List<TestNode> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /** Its children, in order, as the tests window's tree takes them. */
    @Override
    public Iterator<TestNode> iterator() {
        return getChildren().iterator();
    }

    @Override
    public boolean isSuite() {
        return true;
    }

    /**
     * The node at a path below this suite ("suite/case"); this suite for "", null when there is
     * none.
     */
    public TestNode findByPath(String path) {
        if (path.isEmpty())
            return this;
        final int slash = path.indexOf('/');
        final String name = slash < 0 ? path : path.substring(0, slash);
        for (TestNode child : children) {
            if (child.getName().equals(name)) {
                if (slash < 0)
                    return child;
                return child instanceof TestSuite ? ((TestSuite) child).findByPath(path.substring(slash + 1)) : null;
            }
        }
        return null;
    }

    /**
     * Whether the calling thread may change the suite.
     */
    public boolean getClient() {
        return isReady();
    }

    /**
     * Whether the suite itself reported an error, as when its tests could not be listed; its
     * tests' failures are their own.
     */
    public boolean hasFailures() {
        return hasResultOfType(Severity.ERROR);
    }

    public int getTotalCount() {
        return countTotal();
    }

    public int getCompletedCount() {
        return countPassed() + countFailed();
    }

    /**
     * Runs every child; when all have reported, the suite's time is the sum of theirs. A suite
     * without children has nothing to wait for and ends at once, with time 0.
     */
    @Override
    protected void doRun(Completion completion) {
        if (children.isEmpty()) {
            access$1400(this, 0, completion);
            return;
        }
        final List<TestNode> tasks = new ArrayList<>(children);
        final CompletionCounter counter = new CompletionCounter(this, tasks, completion);
        for (TestNode child : tasks)
            child.runTests(counter);
    }

    /**
     * Ends a run of the suite, which took time seconds.
     */
    static void access$1400(TestSuite suite, double time, Completion completion) {
        suite.duration.setDoubleValue(time);
        suite.failureCounter.setBoolValue(suite.hasFailures() || suite.countFailed() > 0);
        suite.errorCounter.setBoolValue(suite.countErrors() > 0);
        if (completion != null)
            completion.done();
    }

    private int sum(java.util.function.ToIntFunction<TestNode> count) {
        int total = 0;
        for (TestNode child : children)
            total += count.applyAsInt(child);
        return total;
    }

    @Override
    public int countTotal() {
        return sum(TestNode::countTotal);
    }

    @Override
    public int countPassed() {
        return sum(TestNode::countPassed);
    }

    @Override
    public int countFailed() {
        return sum(TestNode::countFailed);
    }

    @Override
    public int countErrors() {
        return sum(TestNode::countErrors);
    }

    @Override
    public int countIgnored() {
        return sum(TestNode::countIgnored);
    }

    @Override
    public int countWarnings() {
        return sum(TestNode::countWarnings);
    }

    @Override
    public void forEachSuite(Consumer<TestSuite> consumer) {
        consumer.accept(this);
        for (TestNode child : children)
            child.forEachSuite(consumer);
    }

    @Override
    public void forEachTest(Consumer<TestCase> consumer) {
        for (TestNode child : children)
            child.forEachTest(consumer);
    }

    @Override
    protected void writeBody(Writer writer) throws IOException {
        for (TestNode child : children)
            child.writeBody(writer);
    }
}
