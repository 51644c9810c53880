package com.drarovan.flt.device;

/**
 * A reference to a device that hosts a plug-in, by the plug-in's id, with the name of a preset.
 */
public class PluginDevice extends DeviceRef implements DeviceInterface {
    private final String pluginId;
    private final String presetName;

    public PluginDevice(final String pluginId, final String presetName) {
        this.pluginId = pluginId;
        this.presetName = presetName;
    }

    @Override
    protected Object identity() {
        return pluginId;
    }

    public String getPluginId() {
        return pluginId;
    }

    /** The plug-in's id, the name the plug-in is known by. */
    public String getId() {
        return pluginId;
    }

    public String getPresetName() {
        return presetName;
    }
}
