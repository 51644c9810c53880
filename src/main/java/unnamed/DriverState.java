package unnamed;

/**
 * The state of a controller driver as the toolbar shows it; commands given there go to its
 * listener.
 */
public class DriverState {

    private final String key;
    private CommandListener listener;

    public DriverState(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** Sets the listener of commands; null for none. */
    public void setListener(CommandListener listener) {
        this.listener = listener;
    }

    /** Hands a command to the listener, if there is one. */
    public void command(String command) {
        final CommandListener current = listener;
        if (current != null) {
            current.onCommand(this, command);
        }
    }
}
