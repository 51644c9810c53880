package unnamed;

/**
 * TODO
 */
public class PluginDeviceView {
}
