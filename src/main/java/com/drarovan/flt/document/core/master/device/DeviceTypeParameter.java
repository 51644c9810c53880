/*
 * Singleton enum parameter "device_type" (id 944) whose choices are all DeviceType kinds. Applying
 * it casts the referenced value to DeviceType and lets that value apply itself to the reference.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.EnumValue;

import unnamed.DeviceType;
import unnamed.EnumProperty;
import unnamed.ParameterRef;

public class DeviceTypeParameter extends EnumProperty {
    public static final DeviceTypeParameter INSTANCE;

    static {
        INSTANCE = new DeviceTypeParameter();
    }

    private DeviceTypeParameter() {
        super("device_type", 944);
    }

    /**
     * getEnumValues returns this same array, so the choices shown and the kinds listed are
     * identical.
     */
    public DeviceType.Kind[] getValues() {
        return DeviceType.values();
    }

    @Override
    protected void apply(final ParameterRef reference) {
        ((DeviceType) reference.getValue()).applyTo(reference);
    }

    @Override
    public EnumValue[] getEnumValues() {
        return this.getValues();
    }
}
