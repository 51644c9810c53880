package unnamed;

/**
 * The state of loading a plug-in into the audio engine.
 */
public enum PluginLoadState {
    NOT_LOADED,
    QUEUED_FOR_LOADING,
    LOADING,
    LOADED,
    UNLOADING,
    PLUGIN_MISSING,
    COULD_NOT_LOAD_PLUGIN,
    CRASHED
}
