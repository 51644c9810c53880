package com.drarovan.base.testing;

import unnamed.ErrorReporter;
import unnamed.EventScope;

/**
 * The event scope of a running test: events raised while it runs belong to its runner. A failed
 * check of the application raised in it is recorded on the runner as an assertion; those of the
 * test framework itself go where the enclosing scope reports them.
 */
public class Canvas extends EventScope {

    private final TestRunner runner;
    private final ErrorReporter reporter;

    public Canvas(TestRunner runner, EventScope parent) {
        super(parent);
        this.runner = runner;
        this.reporter = new ModuleFilterReporter(runner, super.getReporter());
    }

    public TestRunner getRunner() {
        return runner;
    }

    @Override
    public ErrorReporter getReporter() {
        return reporter;
    }
}
