package unnamed;

/**
 * Where the states of plug-ins are kept and how they are loaded.
 */
public interface PluginStateRepository {

    /** Which states of the plug-in to load: "all" or a narrower scope. */
    String getScope(Object pluginInfo, Object pluginState, Object device);

    boolean allowsDeferredLoad(Object pluginInfo);
}
