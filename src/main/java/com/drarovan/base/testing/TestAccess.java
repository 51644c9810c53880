/*
 * Base for helper objects that act on one TestNode: every method forwards to that node, so checks,
 * failures and event-thread work made through a helper land in that node's results and go through
 * its runner. The node is fixed at construction and asserted non-null.
 */
package com.drarovan.base.testing;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import unnamed.TestFrameworkAssertions;
import unnamed.AsyncTask;

public abstract class TestAccess
{
    public TestNode getTest()
    {
        return test;
    }

    protected TestAccess(final TestNode test)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(test != null);

        this.test = test;
    }

    /**
     * Follows the node's rules: asyncExec asserts that the runner is currently running this node,
     * and exec asserts that it is not called on the event thread.
     */
    protected void asyncExec(final Runnable action)
    {
        test.asyncExec(action);
    }

    protected void exec(final Runnable action)
    {
        test.exec(action);
    }

    /**
     * Returns the supplier's value computed on the event thread, after the node has run its check
     * on that value.
     */
    protected Object get(final Supplier producer)
    {
        return test.get(producer);
    }

    /**
     * Named apart from the node's check overloads so the caller picks IntCheck or ValueCheck
     * explicitly; a boxed Integer passed to checkObject yields a ValueCheck.
     */
    protected IntCheck checkInt(final String reason, final int value)
    {
        return test.check(reason, value);
    }

    protected IntCheck checkInt(final int value)
    {
        return test.check(value);
    }

    protected ValueCheck checkObject(final String reason, final Object value)
    {
        return test.check(reason, value);
    }

    protected ValueCheck checkObject(final Object value)
    {
        return test.check(value);
    }



    public FileCheck checkFile(final File file)
    {
        return test.check(file);
    }

    /**
     * Records only a failure; a true condition adds nothing, unlike the overload that takes a
     * reason.
     */
    protected void check(final boolean condition)
    {
        test.check(condition);
    }

    protected void check(final String reason, final boolean result)
    {
        test.check(reason, result);
    }

    protected void fail(final Throwable e)
    {
        test.fail(e);
    }

    protected void fail(String message)
    {
        test.fail(message);
    }

    protected void fail(String message, Throwable e)
    {
        test.fail(message, e);
    }

    /**
     * Records a failure on a type mismatch but still returns the object, as TestNode.castOpt does.
     */
    protected Object cast(final Object object, final Class cls)
    {
        return test.cast(object, cls);
    }

    protected boolean isEventDispatchThread()
    {
        return test.isEventDispatchThread();
    }

    protected boolean isTestRunnerThread()
    {
        return test.isTestRunnerThread();
    }

    /**
     * Blocks the calling thread; on timeout the node records a TimeoutMessage and an
     * IllegalStateException reaches the caller.
     */
    protected void waitForLatch(final String action, final CountDownLatch latch, final long timeout,
            final TimeUnit timeUnit)
    {
        test.waitForLatch(action, latch, timeout, timeUnit);
    }

    public void waitForAsyncTask(final String action, final AsyncTask task, final long timeout,
            final TimeUnit unit)
    {
        test.waitForAsyncTask(action, task, timeout, unit);
    }

    protected final TestNode test;
}
