package unnamed;

/**
 * The menu of the device types a device can be converted to.
 */
public interface ConversionMenu {

    /** Adds the entry that converts to the named type by running the action. */
    void addAction(String name, Runnable action);
}
