package unnamed;

/**
 * The kind of user interface a device type is shown with.
 */
public interface UiType {
}
