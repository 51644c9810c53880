package com.drarovan.flt.app.testing;

import com.drarovan.base.testing.FileCheck;
import com.drarovan.base.testing.IntCheck;
import com.drarovan.base.testing.TestAccess;
import com.drarovan.base.testing.TestNode;
import com.drarovan.base.testing.ValueCheck;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Base of the test-side helpers bound to one studio test. Model objects are read and changed on the
 * app (event dispatch) thread and the results are wrapped as test objects on the test thread.
 */
public abstract class TestComponent extends TestAccess {

    protected TestComponent(DrarovanStudioTest test) {
        this(test, null);
    }

    protected TestComponent(DrarovanStudioTest test, Object target) {
        super(test);
        this.target = target;
    }

    /**
     * The test this component reports to.
     */
    public TestNode getRootTest() {
        return test;
    }

    /**
     * The model object this component works on, or null for a helper that has none.
     */
    public Object getTarget() {
        return target;
    }

    public Object getModelObject() {
        return target;
    }

    protected DrarovanStudioTest getApplicationContext() {
        return (DrarovanStudioTest) test;
    }

    protected DrarovanApplication getApplication() {
        return getApplicationContext().getApplication();
    }

    protected Object getHost() {
        return getApplicationContext().getApplication();
    }

    protected boolean isAppThread() {
        return isEventDispatchThread();
    }

    protected boolean isTestThread() {
        return isTestRunnerThread();
    }

    /**
     * Produces the value on the app thread; runs inline when already there.
     */
    @SuppressWarnings("unchecked")
    protected <T> T callOnApp(Supplier<T> producer) {
        return (T) test.getOpt(producer);
    }

    /**
     * Runs the action on the app thread and waits for it; runs inline when already there.
     */
    protected void runOnApp(Runnable action) {
        if (isEventDispatchThread()) {
            action.run();
        } else {
            exec(action);
        }
    }

    protected void runOnEventThread(Runnable action) {
        runOnApp(action);
    }

    /**
     * Gives the object as the given class: a model object is wrapped in its test object first, and
     * a mismatch is recorded as a failure by the test's cast.
     */
    @SuppressWarnings("unchecked")
    protected <T> T wrap(Object object, Class<T> cls) {
        if (object == null) {
            return null;
        }
        if (cls.isInstance(object)) {
            return (T) object;
        }
        Object wrapped = object;
        if (!(object instanceof TestComponent) && TestComponent.class.isAssignableFrom(cls)) {
            wrapped = TestObjectFactory.create(getApplicationContext(), object, cls);
        }
        return (T) cast(wrapped, cls);
    }

    /**
     * Reads a model object on the app thread and wraps it as the given class.
     */
    protected <T> T fetchAs(Supplier<?> producer, Class<T> cls) {
        return wrap(callOnApp(producer), cls);
    }

    /** Same as {@link #fetchAs}. */
    protected <T> T findChild(Supplier<?> producer, Class<T> cls) {
        return fetchAs(producer, cls);
    }

    /** Same as {@link #callOnApp}. */
    protected <T> T fetch(Supplier<T> producer) {
        return callOnApp(producer);
    }

    /** Same as {@link #callOnApp}. */
    protected <T> T perform(Supplier<T> producer) {
        return callOnApp(producer);
    }

    /** Same as {@link #runOnApp}. */
    protected void perform(Runnable action) {
        runOnApp(action);
    }

    /** Same as {@link #wrap}; a string is the path of a member below the target (memberAt). */
    protected <T> T perform(Object object, Class<T> cls) {
        if (object instanceof String && target instanceof com.drarovan.ramona.core.Group) {
            return fetchAs(() -> memberAt((com.drarovan.ramona.core.Group) target, (String) object), cls);
        }
        return wrap(object, cls);
    }

    /** Same as {@link #fetchAs}. */
    protected <T> T perform(Supplier<?> producer, Class<T> cls) {
        return fetchAs(producer, cls);
    }

    /** Same as {@link #runOnApp}. */
    protected void run(Runnable action) {
        runOnApp(action);
    }

    /** Same as {@link #runOnApp}. */
    protected void execute(Runnable action) {
        runOnApp(action);
    }

    /**
     * The member group at a slash-separated path of member names below the root, or null; read on
     * the app thread.
     */
    protected Object memberAt(com.drarovan.ramona.core.Group root, String path) {
        Object current = root;
        for (String name : path.split("/")) {
            if (!(current instanceof com.drarovan.ramona.core.Group)) {
                return null;
            }
            current = ((com.drarovan.ramona.core.Group) current).findMember(name);
        }
        return current;
    }

    protected ValueCheck check(Object value) {
        return test.check(value);
    }

    protected IntCheck checkIndex(int index) {
        return test.check(index);
    }

    protected FileCheck fileItem(File file) {
        return test.check(file);
    }

    /** Same as {@link #check(Object)}. */
    protected ValueCheck select(Object value) {
        return check(value);
    }

    protected ValueCheck select(String reason, Object value) {
        return test.check(reason, value);
    }

    /** Same as {@link #checkIndex}. */
    protected IntCheck select(int value) {
        return checkIndex(value);
    }

    protected IntCheck select(String reason, int value) {
        return test.check(reason, value);
    }

    protected FileCheck select(File file) {
        return fileItem(file);
    }

    protected void select(boolean condition) {
        check(condition);
    }

    /**
     * Records that the test object belongs to this component's test.
     */
    protected void verify(TestComponent component) {
        check("same test", component != null && component.test == test);
    }

    /** Same as {@link #fail(String, Throwable)}. */
    protected void insert(String message, Throwable e) {
        fail(message, e);
    }

    /** Same as {@link #fail(Throwable)}. */
    protected void insert(Throwable e) {
        fail(e);
    }

    /** Same as {@link #awaitLatch}. */
    protected void insert(String action, CountDownLatch latch, long timeout, TimeUnit unit) {
        awaitLatch(action, latch, timeout, unit);
    }

    /**
     * Waits for the operation to complete; a timeout is recorded by the test.
     */
    protected void waitFor(String action, unnamed.ProjectBase task, long timeout, TimeUnit unit) {
        test.waitForAsyncTask(action, task, timeout, unit);
    }

    protected void awaitLatch(String action, CountDownLatch latch, long timeout, TimeUnit unit) {
        waitForLatch(action, latch, timeout, unit);
    }

    protected final Object target;
}
