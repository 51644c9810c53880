package unnamed;

/**
 * A plug-in loaded by the plug-in host, as the application holds it.
 */
public interface PluginHandle {
}
