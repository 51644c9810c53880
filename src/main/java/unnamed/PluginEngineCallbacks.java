package unnamed;

/**
 * What the audio engine calls back on a plug-in device.
 */
public interface PluginEngineCallbacks {
}
