package unnamed;

/**
 * Marks the panels of a device window that take part in its drag and drop and layout.
 */
public interface DeviceWindowListener {

    /** The model the panel stands for in the device window: the panel itself unless it names another. */
    default Object getWindowModel() {
        return this;
    }
}
