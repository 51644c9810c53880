package unnamed;

/**
 * Tells how the startup check ended, by its code: 1 asks the application to quit.
 */
public final class StartupEvent {

    private final int code;

    public StartupEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
