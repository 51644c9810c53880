package unnamed;

import java.util.List;

/**
 * An assertion as the test summary shows it: where it failed, in which tests, and how often it
 * made them fail or warn.
 */
public interface AssertionInfo {

    String getName();

    /**
     * The first message of the assertion.
     */
    TestProperty getAssertion();

    String getLabel();

    String getTitle();

    /**
     * The tests the assertion failed in, in the order they were added.
     */
    List getTests();

    int getErrorCount();

    int getWarningCount();
}
