package unnamed;

import com.drarovan.base.testing.TestRegistry;

/**
 * What a test run of the client shares among its tests: the registry of tests, and the counts of
 * errors and warnings and the places of failed assertions found so far.
 */
public interface TestContext extends ClientHandler {

    TestRegistry getRegistry();

    /**
     * Whether expected test data is corrected from what a test produced, instead of failing.
     */
    boolean isAutoCorrectEnabled();

    void countError();

    void countWarning();

    /**
     * Notes the source location of an assertion that failed.
     */
    void addLocation(String location);
}
