/*
 * Base of a test tree: group nodes, for which isTestNode is true, hold children built by
 * initChildren from listChildren, while leaves run through run(). A TestRunner attached through
 * setTestRunner receives recorded results in addCheck, moves work onto its event thread for exec,
 * asyncExec and getOpt, and tells which thread is current. The check factories hand this node to
 * typed check objects that report back into it, and the fail and warning methods record
 * FailureMessage results directly. After listing, cleanUpTestHierarchy on the parentless top node
 * prunes empty groups, sends afterTestHierachyUpdated and detaches runners, in that order. Paths
 * are child names joined by '/'.
 */
package com.drarovan.base.testing;

import com.drarovan.base.json.parser.NotABooleanValueException;
import com.drarovan.base.json.parser.NotANumericValueException;
import com.drarovan.base.json.parser.NotAStringValueException;
import com.drarovan.base.json.parser.NotAnInt32ValueException;
import com.drarovan.base.json.parser.UnexpectedTokenException;
import com.drarovan.base.json.parser.ValueNotFoundException;
import com.drarovan.base.json.scanner.InvalidUnicodeEscapeCharacterException;
import com.drarovan.base.json.scanner.UnknownEscapeCharacterException;
import com.drarovan.base.json.scanner.UnrecognizedTokenException;
import com.drarovan.base.json.scanner.UnterminatedStringException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import unnamed.TestMessage;
import unnamed.MessageList;
import unnamed.ValueSuccessMessage;
import unnamed.TimeoutMessage;
import unnamed.ProjectBase;
import unnamed.TestSetupException;
import unnamed.SuccessMessage;
import unnamed.WaitTimeoutException;
import unnamed.ValueFailureMessage;
import unnamed.TestFrameworkAssertions;
import unnamed.ClientHandler;
import unnamed.Completion;
import unnamed.AsyncTask;
import unnamed.CacheFile;
import unnamed.FeatureToggles;
import unnamed.ThreadBoundRunner;
import unnamed.EmptyMessageList;
import unnamed.FailureMessage;

public abstract class TestNode implements Cloneable
{
    public static FeatureToggles LOG = FeatureToggles.get("test");

    protected static MessageList EMPTY_LIST = new EmptyMessageList();

    /**
     * Template for leaf tests: the assertions require an attached runner, the test runner thread
     * and a node that is not a group. beforeRun, doRun and afterRun run in that order with no
     * try/finally, so an exception from doRun skips afterRun.
     */
    public final void run()
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(mTestRunner != null);
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(isTestRunnerThread());
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(!isTestNode());

        beforeRun();
        doRun();
        afterRun();
    }

    protected void beforeRun()
    {
    }

    protected abstract void doRun();

    protected void afterRun()
    {
    }

    /**
     * Hands the action to postToEventThread; the assertion only holds while the runner's current
     * test is this very node.
     */
    public void asyncExec(final Runnable action)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(mTestRunner != null);
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(mTestRunner.getTest() == this);

        mTestRunner.postToEventThread(action);
    }

    /**
     * Runs the action through runOnEventThread; calling this on the event thread fails the
     * assertion, which is why getOpt calls the supplier directly there.
     */
    public void exec(final Runnable action)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(mTestRunner != null);
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(!isEventDispatchThread());

        mTestRunner.runOnEventThread(action);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOpt(final Supplier<T> producer)
    {
        if (isEventDispatchThread())
            return producer.get();

        final Object[] result = new Object[1];
        exec(() -> result[0] = producer.get());
        return (T) result[0];
    }



    @SuppressWarnings("unchecked")
    public <T> T get(final Supplier<T> producer)
    {
        final T result = (T) getOpt(producer);
        check(result).isNull();
        return result;
    }




    @Override
    public String toString()
    {
        return getTestName();
    }

    public abstract String getTestName();

    /**
     * Replaces every '/' with '_', e.g. "io/read" becomes "io_read", because '/' separates names
     * in test paths and initChildren asserts that no child name contains it.
     */
    protected static String validTestName(final String name)
    {
        return name.replace('/', '_');
    }

    /**
     * Joins names from the top node down with '/'. An empty parent path adds no separator, so
     * under a top node named "" a child "a" gets the path "a" and its child "b" gets "a/b"; a node
     * without a parent returns just its own name.
     */
    public String getTestPath()
    {
        final TestNode parent = getParent();
        if (parent == null)
            return getTestName();

        final String parentPath = parent.getTestPath();
        return parentPath.isEmpty() ? getTestName() : parentPath + "/" + getTestName();
    }

    /**
     * Path relative to an ancestor, leaving out that ancestor's own name: for top > a > b,
     * b.getTestPath(a) is "b" and b.getTestPath(top) is "a/b". If until is not an ancestor, the
     * walk stops at the first missing parent and the names of all ancestors are prefixed.
     */
    public String getTestPath(final TestNode until)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(until != null);

        String path = getTestName();
        TestNode parent = getParent();
        while (parent != until)
        {
            assert TestFrameworkAssertions.checkTestFrameworkSecondary(parent != null);
            if (parent == null)
                break;

            path = parent.getTestName() + "/" + path;
            parent = parent.getParent();
        }
        return path;
    }

    /**
     * Linear search by exact name; with duplicate names the first child in list order wins, and
     * null means no match. getChildren asserts that this is a group whose children are listed.
     */
    public final TestNode getChildWithName(final String name)
    {
        for (final TestNode test : (List<TestNode>) getChildren())
        {
            if (test.getTestName().equals(name))
                return test;
        }

        return null;
    }

    /**
     * Resolves one segment at a time: "a/b/c" finds child "a" and resolves "b/c" from it. An empty
     * path returns this node, so a trailing slash as in "a/" yields child "a". A leading '/' gives
     * dot 0, so the whole path is looked up as a single name.
     */
    public TestNode getTestWithPath(final String path)
    {
        if (path.isEmpty())
            return this;

        final int dot = path.indexOf('/');
        if (dot > 0)
        {
            final String prefix = path.substring(0, dot);
            final TestNode child = getChildWithName(prefix);
            if (child == null)
                return null;

            return child.getTestWithPath(path.substring(dot + 1));
        }

        return getChildWithName(path);
    }

    public abstract boolean isTestNode();

    /**
     * False makes initChildren record a failure for a group with no children; true lets
     * removeEmptyTestNodes drop that group instead.
     */
    protected boolean canNodeBeEmpty()
    {
        return false;
    }

    /**
     * The live list, not a copy; valid only on a group after initChildren has run.
     */
    public final List getChildren()
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(isTestNode());
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(mChildren != null);

        return mChildren;
    }

    /**
     * Runs once per group, with a runner attached because the failures recorded here go through
     * it. The list is stored before listChildren fills it, so it stays assigned even if
     * listChildren throws. Parents are set in a first pass and addedToParent is called in a
     * second, so each child's hook already sees all its siblings attached; a hook that throws
     * records a non-critical failure and the remaining children still get theirs.
     */
    final void initChildren() throws IOException
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(isTestNode());
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(mChildren == null);
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(mTestRunner != null);

        final List children = new ArrayList<>();
        mChildren = children;
        listChildren(children);

        assert TestFrameworkAssertions.checkTestFrameworkSecondary(!children.contains(this));
        for (final Object object : children)
        {
            final TestNode child = (TestNode) object;
            assert TestFrameworkAssertions.checkTestFrameworkSecondary(child != null);
            // Each child must be fresh, with no parent and no children yet, which createChild
            // guarantees for copies.
            assert TestFrameworkAssertions.checkTestFrameworkSecondary(child.mParent == null);
            assert TestFrameworkAssertions.checkTestFrameworkWithMessage(!child.getTestName().contains("/"),
                    "Test name for test of type " + child.getClass().getName() + " contains '/': " + child.getTestName());

            child.mParent = this;
            assert TestFrameworkAssertions.checkTestFrameworkSecondary(child.mParent == this);
            assert TestFrameworkAssertions.checkTestFrameworkSecondary(child.mChildren == null);
        }

        for (final Object candidate : mChildren)
        {
            final TestNode child = (TestNode) candidate;
            try
            {
                child.addedToParent();
            }
            catch (Throwable e)
            {
                fail("Could not call addedToParent on child test " + child.getTestName(), e, false);
            }
        }

        // The failure message uses the full path, e.g. "Test node suite/io has no children".
        if (mChildren.isEmpty() && !canNodeBeEmpty())
            fail("Test node " + getTestPath() + " has no children");
    }

    /**
     * Finishing pass on the parentless top group, on the test runner thread. Pruning comes first
     * so the notification sees the final tree, and runners are detached last because
     * finishedUpdatingTestHierarchy asserts the runner thread, which only reports true while a
     * runner is attached.
     */
    void cleanUpTestHierarchy()
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(isTestNode());
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(getParent() == null);
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(isTestRunnerThread());

        removeEmptyTestNodes();
        afterTestHierachyUpdated();

        finishedUpdatingTestHierarchy();
    }

    /**
     * Walks groups depth-first and clears each group's runner through setTestRunner(null), whose
     * assertion requires one to be set. Leaves are not cleared here, and the closing assertion
     * requires their runner to be null already.
     */
    private void finishedUpdatingTestHierarchy()
    {
        if (isTestNode())
        {
            assert TestFrameworkAssertions.checkTestFrameworkSecondary(isTestRunnerThread());
            if (mChildren != null)
            {
                for (final Object object : mChildren)
                {
                    final TestNode child = (TestNode) object;
                    child.finishedUpdatingTestHierarchy();
                }
            }

            setTestRunner(null);
        }

        assert TestFrameworkAssertions.checkTestFrameworkSecondary(mTestRunner == null);
    }

    /**
     * Default forwards the call to each child of a group, so an override that still wants the
     * children notified must call super.
     */
    protected void afterTestHierachyUpdated()
    {
        if (isTestNode())
        {
            if (mChildren != null)
            {
                for (final Object object : mChildren)
                {
                    final TestNode child = (TestNode) object;
                    child.afterTestHierachyUpdated();
                }
            }
        }
    }

    /**
     * Post-order pruning: a child group is pruned first and then removed only if it allows being
     * empty and has no children left, so a chain of groups that may be empty collapses upward.
     * Groups that may not be empty stay, since initChildren has already reported them, and leaves
     * are never removed.
     */
    private void removeEmptyTestNodes()
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(isTestNode());
        if (mChildren != null)
        {
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // list is being walked.
            for (final Iterator iterator = mChildren.iterator(); iterator.hasNext();)
            {
                final TestNode child = (TestNode) iterator.next();
                if (child.isTestNode())
                {
                    child.removeEmptyTestNodes();
                    if (child.canNodeBeEmpty())
                    {
                        if (child.getChildren().isEmpty())
                            iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Subclass hook that adds child TestNode objects to the collection; the default adds none,
     * which initChildren reports unless canNodeBeEmpty allows it.
     */
    protected void listChildren(final Collection children) throws IOException
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(isTestNode());
    }

    /**
     * Records a FailureMessage built with explicit flags and the current thread's stack trace.
     */
    public void warning(String reason)
    {
        addCheck(new FailureMessage(reason, false, true, Thread.currentThread().getStackTrace()));
    }

    /**
     * Each factory returns a new check bound to this node; for DoubleCheck, IntCheck and LongCheck
     * a reason produces the label "reason (value)", and without a reason the label is the value
     * itself.
     */
    public DoubleCheck check(final String reason, final double value)
    {
        return new DoubleCheck(this, value, reason);
    }

    public DoubleCheck check(final double value)
    {
        return new DoubleCheck(this, value);
    }

    public IntCheck check(final String reason, final int value)
    {
        return new IntCheck(this, value, reason);
    }

    public IntCheck check(final int value)
    {
        return new IntCheck(this, value);
    }

    public LongCheck check(final String reason, final long value)
    {
        return new LongCheck(this, value, reason);
    }

    public LongCheck check(final long value)
    {
        return new LongCheck(this, value);
    }

    public StringCheck check(final String reason, final String value)
    {
        return new StringCheck(this, value, reason);
    }

    public StringCheck check(final String value)
    {
        return new StringCheck(this, value);
    }

    public ValueCheck check(final String reason, final Object value)
    {
        return new ValueCheck(this, value, reason);
    }

    /**
     * Passes a second reason into the ValueCheck; autoCorrect takes the same pair of names and
     * does nothing in this class.
     */
    public ValueCheck checkCorrectable(
            final String reason, final String secondaryReason, final Object value)
    {
        return new ValueCheck(this, value, reason, secondaryReason);
    }

    public ValueCheck check(final Object value)
    {
        return new ValueCheck(this, value);
    }

    public FileCheck check(final String reason, final File file)
    {
        return new FileCheck(this, file, reason);
    }

    public FileCheck check(final File file)
    {
        return new FileCheck(this, file);
    }

    /**
     * Only local files can be checked: without a local file a failure is recorded and a FileCheck
     * is still built, on a null file. The overload without a reason below behaves the same.
     */
    public FileCheck check(final String reason, final CacheFile file)
    {
        final File localFile = file.getLocalFile();
        if (localFile == null)
        {
            final String message = "Cannot check VFSFiles that are not local files: " + file.toString();
            fail(message);
        }

        return check(reason, localFile);
    }

    public FileCheck check(final CacheFile file)
    {
        final File localFile = file.getLocalFile();
        if (localFile == null)
        {
            final String message = "Cannot check VFSFiles that are not local files: " + file.toString();
            fail(message);
        }

        return check(localFile);
    }

    /**
     * Records both outcomes, a SuccessMessage or a FailureMessage carrying the reason, unlike
     * check(boolean), which records only a failure.
     */
    public void check(final String reason, final boolean result)
    {
        if (result)
            addCheck(new SuccessMessage(reason));
        else
            addCheck(new FailureMessage(reason));

    }

    /**
     * Unlabelled form: success records nothing, and failure records the fixed text "Check failed".
     */
    public void check(final boolean result)
    {
        if (!result)
            fail("Check failed");
    }



    /**
     * True when the runner reports that the action added no new errors; false when no runner is
     * attached.
     */
    protected boolean checkSuccessful(final Runnable action)
    {
        final TestRunner runner = getTestRunner();
        if (runner == null)
            return false;
        return runner.runWithoutNewErrors(action);
    }

    /**
     * Report text: "null" for null, describe() for a Describable, and toString() otherwise.
     */
    public String getObjectAsString(final Object object)
    {
        if (object == null)
            return "null";

        if (object instanceof Describable)
            return ((Describable) object).describe();

        return object.toString();
    }

    /**
     * Applies check(object).isNull() and then castOpt, which requires cls and returns null for a
     * null object.
     */
    public <T> T cast(final Object object, final Class<T> cls)
    {
        check(object).isNull();

        return castOpt(object, cls);
    }

    @SuppressWarnings("unchecked")
    public <T> T castOpt(final Object object, final Class<T> cls)
    {
        check(cls).isNull();

        if (object == null)
            return null;

        if (!cls.isAssignableFrom(object.getClass()))
        {
            fail("Expected object of type " + cls.getName() + " but found " + object.getClass().getName());
        }

        return (T) object;
    }

    /**
     * The fail overloads below assert a non-empty reason or a non-null throwable and record a
     * FailureMessage built from whichever of reason, throwable and critical flag they are given.
     */
    public void fail(final String reason)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(reason != null);
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(!reason.isEmpty());

        addCheck(new FailureMessage(reason));
    }

    public void fail(final String reason, final boolean critical)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(reason != null);
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(!reason.isEmpty());

        addCheck(new FailureMessage(reason, critical));
    }

    public void fail(final String reason, final Throwable e)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(reason != null);
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(!reason.isEmpty());
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(e != null);

        addCheck(new FailureMessage(reason, e));
    }

    public void fail(final String reason, final Throwable e, final boolean critical)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(reason != null);
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(!reason.isEmpty());
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(e != null);

        addCheck(new FailureMessage(reason, e, critical));
    }

    public void fail(final Throwable e)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(e != null);

        addCheck(new FailureMessage(e));
    }

    public void fail(final Throwable e, final boolean critical)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(e != null);

        addCheck(new FailureMessage(e, critical));
    }

    /**
     * Turns a comparison into a message: a pass records a ValueSuccessMessage holding the actual
     * value, and a failure records a ValueFailureMessage with the actual and expected values, the
     * critical flag and the current thread's stack trace.
     */
    protected final void addCheck(final String name,
            final boolean condition,
            final String expected,
            final String actual,
            final boolean critical)
    {
        if (condition)
        {
            final ValueSuccessMessage message = new ValueSuccessMessage(name, actual);
            addCheck(message);
        }
        else
        {
            final ValueFailureMessage message = new ValueFailureMessage(name,
                    "",
                    actual,
                    expected,
                    critical,
                    false,
                    Thread.currentThread().getStackTrace());
            addCheck(message);
        }
    }

    /**
     * Results reach the runner here; with no runner attached, before setTestRunner or after the
     * hierarchy cleanup, the result is dropped without notice.
     */
    protected void addCheck(final TestMessage check)
    {
        final TestRunner runner = getTestRunner();
        if (runner != null)
            runner.recordResult(check);
    }

    public boolean shouldFail()
    {
        return false;
    }

    public double getTimeout()
    {
        return 0;
    }

    public TestNode getParent()
    {
        return mParent;
    }

    /**
     * Hook run by the parent's initChildren after every sibling has its parent set. The throws
     * clause lets overrides throw the JSON parser and scanner exceptions and IOException; anything
     * thrown is recorded there as a non-critical failure.
     */
    protected void addedToParent() throws NotABooleanValueException, NotANumericValueException,
            NotAStringValueException, NotAnInt32ValueException, UnexpectedTokenException, ValueNotFoundException,
            InvalidUnicodeEscapeCharacterException, UnknownEscapeCharacterException, UnrecognizedTokenException,
            UnterminatedStringException, IOException
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(mParent != null);
    }

    public TestRunner getTestRunner()
    {
        return mTestRunner;
    }

    /**
     * The assertion only allows attaching a runner to a node that has none, or detaching one from
     * a node that has one; it never allows replacing one runner with another.
     */
    void setTestRunner(final TestRunner runner)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary((mTestRunner != null) != (runner != null));
        mTestRunner = runner;
    }

    /**
     * Climbs parents until a node overrides this, as RootTest does; a chain without such a node
     * yields null.
     */
    public TestRegistry getTestRegistry()
    {
        return mParent != null ? mParent.getTestRegistry() : null;
    }

    /**
     * This method and isTestRunnerThread are both false while no runner is attached.
     */
    public boolean isEventDispatchThread()
    {
        return mTestRunner != null && mTestRunner.isEventThread();
    }

    public boolean isTestRunnerThread()
    {
        return mTestRunner != null && mTestRunner.isTestThread();
    }

    /**
     * Null until initChildren and for leaves; afterwards a list of TestNode, pruned by
     * removeEmptyTestNodes.
     */
    private List mChildren;

    /**
     * Set only by the parent's initChildren; null for the top node and for fresh copies from
     * createChild.
     */
    private TestNode mParent;

    /**
     * Attached and detached only through setTestRunner; finishedUpdatingTestHierarchy clears it on
     * groups.
     */
    private TestRunner mTestRunner;


    protected final CacheFile getTestDataFile(final String filePath)
    {
        return getTestDataFile(filePath, true);
    }
    /**
     * Looks the path up through the registry's runner, so the node must already sit under a
     * registry. A missing file records a failure and returns null; a found file is checked with
     * requireFile only when mustBeAFile is true, which the one-argument overload passes.
     */
    protected CacheFile getTestDataFile(final String filePath, final boolean mustBeAFile)
    {
        final CacheFile result = getTestRegistry().getRunner().findFile(filePath);
        if (result == null)
            fail("Cannot lookup test data file with path " + filePath);

        if (mustBeAFile && result != null)
            check(result).requireFile();

        return result;
    }




    /**
     * Same lookup as getTestDataFile, but a found entry must be a directory, checked with the
     * plain check(boolean), which records only a failure.
     */
    protected CacheFile getTestDataDirectory(final String directoryPath)
    {
        final CacheFile result = getTestRegistry().getRunner().findFile(directoryPath);
        if (result == null)
            fail("Cannot lookup test data directory with path " + directoryPath);

        // result may be null after the failure above. The directory check is then skipped.
        if (result != null)
            check(result.isDirectory());

        return result;
    }

    @Override
    public TestNode clone()
    {
        try
        {
            return (TestNode) super.clone();
        }
        catch (final CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copy detached from the tree: parent, children and runner are reset to null, which is what
     * initChildren asserts for a new child and what lets setTestRunner attach a runner to it.
     */
    protected TestNode createChild()
    {
        final TestNode copy = clone();
        copy.mParent = null;
        copy.mChildren = null;
        copy.mTestRunner = null;
        return copy;
    }


    /**
     * Top of the run of ancestors sharing this node's exact class. Example: top (RootTest) > g > h
     * > t, with g, h and t of one class: t asks h, h asks g, and g's parent is of a different
     * class, so g is returned. Null comes back if the walk reaches a node without a parent.
     */
    protected TestNode getRootTestForSetup()
    {
        final TestNode parent = getParent();
        if (parent == null)
            return null;
        if (parent.getClass() != getClass())
            return this;
        return parent.getRootTestForSetup();
    }

    /**
     * Default does nothing beyond asserting its contract: it is called on the setup root of a
     * same-class descendant, and that root has a parent. tearDownDescendantTest asserts the same.
     */
    protected void setupDescendandTest(final TestNode child) throws TestSetupException
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(isTestNode());
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(child != null);
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(child.getClass() == getClass());

        assert TestFrameworkAssertions.checkTestFrameworkSecondary(getParent() != null);

        assert TestFrameworkAssertions.checkTestFrameworkSecondary(child.getRootTestForSetup() == this);

    }

    protected void tearDownDescendantTest(final TestNode child, final boolean success)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(isTestNode());
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(child != null);
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(child.getClass() == getClass());

        assert TestFrameworkAssertions.checkTestFrameworkSecondary(getParent() != null);

        assert TestFrameworkAssertions.checkTestFrameworkSecondary(child.getRootTestForSetup() == this);
    }

    /**
     * The runner's context; null when no runner is attached, which makes shouldIgnoreTimeouts
     * return false.
     */
    public ClientHandler getClientHandler()
    {
        final TestRunner runner = getTestRunner();
        if (runner == null)
            return null;
        return runner.getContext();
    }

    /**
     * Asserts that a runner is attached, then returns the runner's listener.
     */
    public ThreadBoundRunner getEventProcessor()
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(mTestRunner != null);
        return mTestRunner.getListener();
    }

    /**
     * Adapts a latch to Awaitable: a latch that reaches zero in time yields null, otherwise a
     * WaitTimeoutException lets waitForCompletion poll again or report the timeout. Any exception
     * that escapes, including the IllegalStateException that waitForCompletion throws on timeout,
     * is wrapped in a new IllegalStateException.
     */
    public void waitForLatch(final String action, final CountDownLatch latch, final long timeout,
            final TimeUnit unit)
    {
        try
        {
            waitForCompletion(action, timeout, unit, timeoutMs -> {
                if (latch.await(timeoutMs, TimeUnit.MILLISECONDS))
                    return null;
                throw new WaitTimeoutException(timeout, unit);
            });
        }
        catch (final Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Must not run on the event thread and needs a positive timeout. While the client handler
     * ignores timeouts, it polls in 1000 ms slices; each timed-out slice takes 1000 ms off the
     * budget, floored at 0, but polling goes on until ignoring stops. Example: 5 s gives 5000 ms,
     * and three empty polls leave 2000 ms for the final wait.
     */
    public Object waitForCompletion(final String action, final long timeout,
            final TimeUnit unit,
            final Awaitable awaitable)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(!isEventDispatchThread());
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(timeout > 0);

        long timeoutMs = unit.toMillis(timeout);

        while (shouldIgnoreTimeouts())
        {
            try
            {
                final long pollingInterval = 1000;
                return awaitable.await(pollingInterval);
            }
            catch (final InterruptedException e)
            {
                // An interrupt ends the wait at once: a zero budget skips the final wait and goes
                // straight to the timeout report.
                timeoutMs = 0;
                break;
            }
            catch (final WaitTimeoutException e)
            {
                timeoutMs = Math.max(0, timeoutMs - 1000);
            }
        }

        if (timeoutMs > 0)
        {
            try
            {
                return awaitable.await(timeoutMs);
            }
            catch (final InterruptedException e)
            {
            }
            catch (final WaitTimeoutException e)
            {
            }
        }

        // Reached on an interrupt, on a zero budget or when the final wait times out; the message
        // carries the original timeout and unit, not the remaining budget.
        final TimeoutMessage timedOutCheck = new TimeoutMessage(action, timeout, unit);
        addCheck(timedOutCheck);
        throw new IllegalStateException();
    }

    public void waitForAsyncTask(final String action, final AsyncTask task, final long timeout,
            final TimeUnit unit)
    {
        // The budget is always handed over in milliseconds, whatever unit the caller used, because
        // waitForCompletion converts it first.
        waitForCompletion(action, timeout, unit, timeoutMs -> {
            task.waitFor(timeoutMs, TimeUnit.MILLISECONDS, false);
            return null;
        });
    }

    /**
     * Unlike the AsyncTask variant, this returns whatever task.waitFor yields.
     */
    public Object waitForAsyncTask(final String action, final ProjectBase task, final long timeout,
            final TimeUnit unit)
    {
        return waitForCompletion(action,
                timeout,
                unit,
                timeoutMs -> task.waitFor(timeoutMs, TimeUnit.MILLISECONDS, false));
    }

    protected boolean shouldIgnoreTimeouts()
    {
        final ClientHandler clientHandler = getClientHandler();
        if (clientHandler != null)
            return clientHandler.ignoresTimeouts();
        return false;
    }

    public void autoCorrect(final String correctionName, final String secondaryCorrectionName)
    {
    }

    /**
     * Requires an attached runner; the handler is wrapped by the runner's wrap and is not run
     * here.
     */
    protected final Completion inNewEvent(final Completion handler)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(handler != null);

        final TestRunner runner = getTestRunner();
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(runner != null);

        return runner.wrap(handler);
    }
}
