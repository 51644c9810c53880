package unnamed;

/**
 * The plug-in interfaces the plug-in host loads, by their number in its protocol.
 */
public enum PluginApi {
    VST2,
    VST3
}
