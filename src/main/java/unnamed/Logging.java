package unnamed;

/**
 * The log of the test runner program.
 */
public final class Logging {
    public static final Logger logger = Logger.forName("tests-runner");

    private Logging() {
    }
}
