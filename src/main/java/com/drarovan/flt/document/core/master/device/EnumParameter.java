package com.drarovan.flt.document.core.master.device;

/**
 * An enum parameter of a device: a modulation target whose value is the index of one of its items.
 * Device conversion maps the enum parameters of the source device to those of the target device
 * beside its decimal, integer and boolean parameters.
 */
public abstract class EnumParameter extends unnamed.ModulationTarget {

    protected EnumParameter() {
    }
}
