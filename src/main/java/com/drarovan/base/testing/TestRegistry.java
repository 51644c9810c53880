/*
 * Holds one root test node and one executor. Tests are added under the root, looked up by dotted
 * path, and run by name through the executor's run overloads.
 */
package com.drarovan.base.testing;

import java.io.File;

import unnamed.TestExecutor;
import unnamed.TestSummary;

public class TestRegistry {
    public void addTest(TestNode node) {
        root.addTest(node);
        // Sorts again after every addition, so the root's tests stay ordered by name at the cost
        // of one sort per add.
        root.sortTestsByName();
    }

    public TestNode getRoot() {
        return root;
    }

    public TestNode getTest(String dottedPath) {
        return root.getTestWithPath(dottedPath);
    }

    public TestExecutor getRunner() {
        return runner;
    }

    public TestSummary runTests(
            String testName,
            File resourceDirectory) {
        return runner.run(testName, resourceDirectory);
    }

    public unnamed.TestDataDirectory runTestsIn(String testName, String njsBuildFolder) {
        return runner.run(testName, njsBuildFolder);
    }

    public TestSummary runTestsWith(
            String testName,
            String njsBuildFolder,
            String referenceImagePath) {
        return runner.run(testName, njsBuildFolder, referenceImagePath);
    }

    public final TestSummary runTestsAt(
            String testName,
            String referenceImagePath,
            File testImageDirectory) {
        // The directory is handed on as its path string.
        return runner.run(testName, referenceImagePath, testImageDirectory.getPath());
    }

    /**
     * The root is built with a reference to this registry; field initialisers run before any
     * method can be called, so root and runner are always set.
     */
    private final RootTest root = new RootTest(this);
    private final TestExecutor runner = new TestExecutor();
}
