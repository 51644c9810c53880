package unnamed;

/**
 * The steps that shut the test clients down, each firmer than the one before: ask the client to
 * shut down, to exit, and to stop.
 */
public enum ShutdownPhase {
    SHUTDOWN {
        @Override
        public void apply(TestRunnerConnection connection) {
            connection.requestShutdown();
        }
    },
    EXIT {
        @Override
        public void apply(TestRunnerConnection connection) {
            connection.requestExit();
        }
    },
    STOP {
        @Override
        public void apply(TestRunnerConnection connection) {
            connection.requestStop();
        }
    };

    public abstract void apply(TestRunnerConnection connection);
}
