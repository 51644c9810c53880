package unnamed;

/**
 * Checks, once the application has started, that it runs where it can work well, and warns when
 * it does not: too little memory for the engine's buffers or an old Java runtime.
 */
public class StartupCheck implements Runnable {

    private static final long MIN_MEMORY = 512L << 20;
    private static final int MIN_JAVA = 17;

    @Override
    public void run() {
        final long memory = Runtime.getRuntime().maxMemory();
        if (memory < MIN_MEMORY) {
            Assert.log.warn("Only " + (memory >> 20) + " MB of memory is available; at least " + (MIN_MEMORY >> 20) + " MB is needed");
        }
        if (Runtime.version().feature() < MIN_JAVA) {
            Assert.log.warn("Java " + Runtime.version().feature() + " is older than the required Java " + MIN_JAVA);
        }
    }
}
