package unnamed;

/**
 * A plug-in running in the plug-in host for a plug-in device.
 */
public interface PluginInstance extends InstanceBase {

    /** Sends a command the plug-in host understands for debugging, such as a crash request. */
    void sendDebugCommand(String command);

    /** The number of side chains the plug-in asks for that are not connected. */
    int getMissingChainCount();

    PluginLoadState getLoadState();

    /** The plug-in's own presets. */
    java.util.List<PresetFile> getPresets();

    /** Saves the plug-in's current state as a preset file; the callback hears when it is done. */
    void savePresetTo(java.io.File file, PresetSaveCallback callback);

    /** True while the plug-in's window is shown. */
    boolean isVisible();

    /** Adds the side chains the plug-in asks for that are not connected yet. */
    void addMissingChains();

    /** Shows or hides the plug-in's window. */
    void setVisible(boolean visible);
}
