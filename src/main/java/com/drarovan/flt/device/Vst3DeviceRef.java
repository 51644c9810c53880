package com.drarovan.flt.device;

/**
 * A reference to a VST3 plug-in, by its class id and name.
 */
public class Vst3DeviceRef extends DeviceRef {

    private final String classId;
    private final String pluginName;

    public Vst3DeviceRef(String classId, String pluginName) {
        this.classId = classId;
        this.pluginName = pluginName;
    }

    @Override
    protected Object identity() {
        return "vst3:" + classId;
    }

    public String getClassId() {
        return classId;
    }

    public String getPluginName() {
        return pluginName;
    }
}
