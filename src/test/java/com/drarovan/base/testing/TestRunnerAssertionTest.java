package com.drarovan.base.testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.testing.dummy.DummyAnnotationsTest;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import unnamed.Assert;
import unnamed.AssertionFailure;
import unnamed.Asserts;
import unnamed.EventScope;
import unnamed.TestContext;

/**
 * A failed check of the program raised while a test runs fails that test: its runner records it
 * as an assertion of the place that failed, raised on the test's thread or in a task the test runs
 * on the event thread, and a repeat at the same place is counted there. A check failed outside
 * every test records nothing. The runner reports to a client whose event thread is the caller's.
 */
class TestRunnerAssertionTest
{
    @Test
    void aFailedCheckOfTheProgramIsAnAssertionOfTheRunningTest()
    {
        final TestRunner runner = new TestRunner(new DummyAnnotationsTest(), (TestContext) stub(TestContext.class));
        Assert.check(false);

        EventScope.enter(runner.createEventScope());
        try {
            for (int i = 0; i < 2; i++)
                Asserts.check(1 + 1 == 3, "sum");
        }
        finally {
            EventScope.exit();
        }
        runner.postToEventThread(() -> Assert.check(false));

        final List<AssertionFailure> failures = ((List<?>) runner.getResults()).stream()
            .filter(AssertionFailure.class::isInstance).map(AssertionFailure.class::cast).collect(Collectors.toList());
        assertEquals(2, failures.size(), String.valueOf(failures));
        assertTrue(failures.get(0).getLocation().startsWith(getClass().getName() + ".aFailedCheck"), failures.get(0).getLocation());
        assertEquals(2, failures.get(0).getCount());
        assertTrue(failures.get(0).describe().contains("(sum)"), failures.get(0).describe());
        assertTrue(failures.get(1).getLocation().startsWith(getClass().getName() + ".lambda$"), failures.get(1).getLocation());
        assertTrue(failures.get(1).getStatus() != unnamed.CheckStatus.ALL_GOOD);
    }

    @Test
    void aTestWhoseSetupFailedLeavesNoScopeForLaterChecks()
    {
        final TestContext context = (TestContext) stub(TestContext.class);
        final TestNode suite = new TestNode() {
            @Override
            protected void doRun() {
            }

            @Override
            public String getTestName() {
                return "suite";
            }

            @Override
            public boolean isTestNode() {
                return true;
            }

            @Override
            protected void listChildren(final java.util.Collection children) {
                children.add(new FailingSetupTest());
            }
        };
        new TestRunner(suite, context).listChildren();
        final TestNode group = (TestNode) suite.getChildren().get(0);
        new TestRunner(group, context).listChildren();
        final TestRunner runner = new TestRunner((TestNode) group.getChildren().get(0), context);
        runner.runTest();

        Assert.check(false);
        assertEquals(1, runner.getResults().size(), String.valueOf(runner.getResults()));
    }

    /** Tests whose group cannot set them up. */
    public static class FailingSetupTest extends AnnotationBasedTest
    {
        @TestOptions
        public void test() {
        }

        @Override
        protected void setupDescendandTest(final TestNode child) {
            throw new IllegalStateException("no setup");
        }
    }

    /** The client's side of the runner: its host and listener, whose event thread is the caller's. */
    private static Object stub(final Class<?> type)
    {
        final InvocationHandler handler = (proxy, method, args) -> {
            if (method.getName().equals("getHost"))
                return stub(unnamed.TestHost.class);
            if (method.getName().equals("getListener"))
                return stub(TestListener.class);
            if (args != null && args.length == 1 && args[0] instanceof Runnable) {
                ((Runnable) args[0]).run();
                return null;
            }
            if (method.isDefault())
                return InvocationHandler.invokeDefault(proxy, method, args);
            return method.getReturnType() == boolean.class ? method.getName().equals("isMainThread")
                : method.getReturnType() == int.class ? 0 : null;
        };
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
    }
}
