package unnamed;

/**
 * TODO
 */
public class PluginBinding {
}
