package com.drarovan.flt.document.core.master.device;

/**
 * A slot a device offers inside its chain, named by its owner and its own name.
 */
public class DeviceSlot implements unnamed.SlotItem {

    private final ChainDevice device;
    private final Object ownerName;
    private final Object name;

    protected DeviceSlot(ChainDevice device, Object ownerName, Object name) {
        this.device = device;
        this.ownerName = ownerName;
        this.name = name;
    }

    public static DeviceSlot create(ChainDevice device, Object ownerName, Object name) {
        return new DeviceSlot(device, ownerName, name);
    }

    /** The device that offers the slot. */
    public ChainDevice getTarget() {
        return device;
    }

    /**
     * The device that owns the slot: the device that made it (its parent device tells whether the
     * slot lies inside a given device); ownerName is that owner's name.
     */
    public unnamed.TemplateDevice getSlotOwner() {
        return device;
    }

    public Object getName() {
        return name;
    }

    /** Whether the other is the same slot: offered by the same device, under the same owner and name. */
    public boolean sameAs(final DeviceSlot other) {
        return other != null && other.device == device && java.util.Objects.equals(other.ownerName, ownerName)
            && java.util.Objects.equals(other.name, name);
    }
}
