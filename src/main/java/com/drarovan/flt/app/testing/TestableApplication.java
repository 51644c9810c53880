package com.drarovan.flt.app.testing;

import com.drarovan.base.testing.TestListener;
import com.drarovan.base.testing.TestNode;
import com.drarovan.base.testing.TestRegistry;

import unnamed.Version;

/**
 * The application as the test framework drives it: the root listener of its tests. It lists the
 * tests, is ready for them once its start is over, and holds the test that runs. A runner that
 * connects is first told, in this order, the application's name, version, channel, source
 * revision and build number: the listener's display name, path, description, source location and
 * priority.
 */
public interface TestableApplication extends TestListener {

    TestRegistry createTestRegistry();

    void attachTestNode(final TestNode widget);

    void detachTestNode(final TestNode widget);

    /** Waits until the application's start is over. */
    void awaitReady();

    /** Asks the application to stop once the work queued so far has run. */
    void flushState();

    String getApplicationName();

    Version getVersion();

    String getChannel();

    String getRevision();

    int getBuildNumber();

    @Override
    default TestRegistry getRunner() {
        return createTestRegistry();
    }

    @Override
    default void onPrepare() {
        awaitReady();
    }

    @Override
    default void onTestStart(final TestNode test) {
        attachTestNode(test);
    }

    @Override
    default void onTestEnd(final TestNode test) {
        detachTestNode(test);
    }

    @Override
    default String getDisplayName() {
        return getApplicationName();
    }

    @Override
    default String getPath() {
        return String.valueOf(getVersion());
    }

    @Override
    default String getDescription() {
        return getChannel();
    }

    @Override
    default String getSourceLocation() {
        return getRevision();
    }

    @Override
    default int getPriority() {
        return getBuildNumber();
    }
}
