package unnamed;

/**
 * Logs how long searches and indexing of the library take.
 */
public class BenchmarkLogger {

    private final FeatureToggles log;

    public BenchmarkLogger(String name) {
        this.log = FeatureToggles.of(name);
    }

    public void log(String action, long nanos) {
        log.debug(action + " took " + (nanos / 1000000.0) + " ms");
    }
}
