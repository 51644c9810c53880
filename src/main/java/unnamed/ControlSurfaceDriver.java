package unnamed;

/**
 * The driver side of a control surface: it runs on its session thread and can be disposed there.
 */
public interface ControlSurfaceDriver {

    boolean isOnSessionThread();

    /** Whether the caller runs where the driver may be used, its session thread. */
    default boolean getContext() {
        return isOnSessionThread();
    }

    /** Stops the driver and drops its host; called on the session thread. */
    void disposeDriver();

    static void disposeDriver(final ControlSurfaceDriver driver) {
        driver.disposeDriver();
    }
}
