package unnamed;

/**
 * What widgets reach of the running program: its texts and its scheduler.
 */
public final class Platform {

    private Platform() {
    }

    /** The text of the user interface with the key. */
    public static String getString(String key) {
        return AppContext.getString(key);
    }

    /** Runs work after a delay, off the caller's thread. */
    public static Scheduler2 getScheduler() {
        return Scheduler2.getInstance();
    }
}
