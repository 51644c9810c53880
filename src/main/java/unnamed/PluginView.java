package unnamed;

/**
 * TODO
 */
public class PluginView {
}
