package unnamed;

/**
 * The connection between a plug-in and the view that shows it.
 */
public interface PluginBinding {
}
