package unnamed;

/**
 * Told of the commands given to a driver through its state in the toolbar, such as "restart".
 */
public interface CommandListener {

    void onCommand(DriverState state, String command);
}
