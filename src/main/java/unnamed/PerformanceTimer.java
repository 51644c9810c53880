package unnamed;

/**
 * Measures how long a named step takes and logs it when stopped.
 */
public final class PerformanceTimer {

    private final String name;
    private final long start = System.nanoTime();

    private PerformanceTimer(String name) {
        this.name = name;
    }

    public static PerformanceTimer start(String name) {
        return new PerformanceTimer(name);
    }

    public void stop() {
        if (Assert.log.isDebugEnabled()) {
            Assert.log.debug(name + " took " + (System.nanoTime() - start) / 1000000 + " ms");
        }
    }
}
