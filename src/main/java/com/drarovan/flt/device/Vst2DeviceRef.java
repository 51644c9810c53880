package com.drarovan.flt.device;

/**
 * A reference to a VST2 plug-in, by its unique id and name.
 */
public class Vst2DeviceRef extends DeviceRef {

    private final int pluginId;
    private final String pluginName;

    public Vst2DeviceRef(int pluginId, String pluginName) {
        this.pluginId = pluginId;
        this.pluginName = pluginName;
    }

    @Override
    protected Object identity() {
        return "vst2:" + pluginId;
    }

    public int getPluginId() {
        return pluginId;
    }

    public String getPluginName() {
        return pluginName;
    }
}
