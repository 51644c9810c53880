package unnamed;

/**
 * A plug-in handle wrapped for the library, copied through its factory.
 */
public interface PluginWrapper extends PluginHandle {
}
