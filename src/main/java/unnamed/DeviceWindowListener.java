package unnamed;

/**
 * Marks the panels of a device window that take part in its drag and drop and layout.
 */
public interface DeviceWindowListener {
}
