package unnamed;

/**
 * TODO
 */
public abstract class BaseDeviceView {
}
