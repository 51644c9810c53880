package com.drarovan.base.testing;

import unnamed.EventScope;

/**
 * The event scope of a running test: events raised while it runs belong to its runner.
 */
public class Canvas extends EventScope {

    private final TestRunner runner;

    public Canvas(TestRunner runner, EventScope parent) {
        super(parent);
        this.runner = runner;
    }

    public TestRunner getRunner() {
        return runner;
    }
}
