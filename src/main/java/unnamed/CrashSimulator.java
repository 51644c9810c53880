package unnamed;

/**
 * Crashes the application on purpose, to test crash reporting.
 */
public final class CrashSimulator {

    private CrashSimulator() {
    }

    public static void simulateCrash(String message) {
        throw new RuntimeException(message);
    }

    /** The crash asked for by the "simulate-application-crash" system property. */
    public static void simulate() {
        simulateCrash("Simulated application crash");
    }
}
