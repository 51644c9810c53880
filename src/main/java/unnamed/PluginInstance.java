package unnamed;

/**
 * TODO
 */
public class PluginInstance {
}
