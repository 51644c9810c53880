package com.drarovan.flt.app.testing;

import com.drarovan.base.testing.TestNode;
import com.drarovan.base.testing.TestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import unnamed.ErrorReport;
import unnamed.TestContext;

/**
 * Runs studio tests: it knows the test runner service of the application, keeps the projects a
 * test opened until they are saved, and fails the running test on reported errors.
 */
public class StudioTestRunner extends TestRunner {

    private final Supplier<TestRunnerService> service;
    private final List<TestProject> projects = new ArrayList<>();

    public StudioTestRunner(TestNode test, TestContext context, Supplier<TestRunnerService> service) {
        super(test, context);
        this.service = service;
    }

    public Supplier<TestRunnerService> getService() {
        return service;
    }

    public synchronized void register(TestProject project) {
        projects.add(project);
    }

    public synchronized void unregister(TestProject project) {
        projects.remove(project);
    }

    /**
     * Records the error and fails the running test with its message.
     */
    public void reportError(ErrorReport report) {
        getTest().fail(report.getMessage(), report.isFatal());
    }
}
