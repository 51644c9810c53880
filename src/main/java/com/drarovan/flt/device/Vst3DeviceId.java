package com.drarovan.flt.device;

/**
 * Names a VST3 plug-in device by the class signature its preset files carry.
 */
public final class Vst3DeviceId implements DeviceEntry {

    private final String signature;

    public Vst3DeviceId(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vst3DeviceId && ((Vst3DeviceId) o).signature.equals(signature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }

    @Override
    public String toString() {
        return "VST3 " + signature;
    }
}
