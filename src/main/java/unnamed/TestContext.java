package unnamed;

/**
 * What a test run of the client shares among its tests: the host they run in, and what the
 * runner asked for while they run. Auto correction, ignoring timeouts and breaking on failed
 * assertions, errors and warnings are the flags the runner sets on the client's connection (the
 * tests window's "Auto Correct", "Ignore Timeouts" and "Break on ..." boxes).
 */
public interface TestContext extends ClientHandler {

    /** The host the client's tests run in; its root is the listener the runners report to. */
    TestHost getHost();

    boolean isVerbose();

    boolean isStopOnError();

    void maybePauseOnFail();

    void maybePauseOnStep();

    void checkBreakpoint(String path);

    default TestHost getRegistry() {
        return getHost();
    }

    /**
     * Whether expected test data is corrected from what a test produced, instead of failing.
     */
    default boolean isAutoCorrectEnabled() {
        return isVerbose();
    }

    /** A check failed with an error: the client may stop there in the debugger. */
    default void countError() {
        maybePauseOnFail();
    }

    /** A check failed with a warning: the client may stop there in the debugger. */
    default void countWarning() {
        maybePauseOnStep();
    }

    /**
     * An assertion failed at the source location: the client may stop there in the debugger.
     */
    default void addLocation(String location) {
        checkBreakpoint(location);
    }

    @Override
    default boolean ignoresTimeouts() {
        return isStopOnError();
    }
}
