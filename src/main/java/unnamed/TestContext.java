package unnamed;

/**
 * What a test run of the client shares among its tests: the host they run in, and the counts of
 * errors and warnings and the places of failed assertions found so far.
 */
public interface TestContext extends ClientHandler {

    /** The host the client's tests run in; its root is the listener the runners report to. */
    TestHost getRegistry();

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
