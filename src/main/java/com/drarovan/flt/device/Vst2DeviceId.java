package com.drarovan.flt.device;

/**
 * Names a VST2 plug-in device by the ids its preset and bank files carry: the plug-in's unique id
 * and the second id of the file header.
 */
public final class Vst2DeviceId implements DeviceEntry {

    private final int uniqueId;
    private final int secondId;

    public Vst2DeviceId(int uniqueId, int secondId) {
        this.uniqueId = uniqueId;
        this.secondId = secondId;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public int getSecondId() {
        return secondId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vst2DeviceId && ((Vst2DeviceId) o).uniqueId == uniqueId && ((Vst2DeviceId) o).secondId == secondId;
    }

    @Override
    public int hashCode() {
        return uniqueId * 31 + secondId;
    }

    @Override
    public String toString() {
        return "VST2 " + uniqueId + "/" + secondId;
    }
}
