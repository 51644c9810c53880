package com.drarovan.flt.document.core.master.device;

/**
 * The holder a chain device sits in while it fills the optional slot of a chain: the chain that
 * owns the holder, until the holder is detached and the device goes back into the chain's list as
 * an ordinary device (see {@link OptionalSlotDevice}).
 */
public class DeviceSlotContainer {

    private DeviceHost owner;
    private ChainDeviceBase device;

    public DeviceSlotContainer(final DeviceHost owner, final ChainDeviceBase device) {
        this.owner = owner;
        this.device = device;
    }

    /** The chain that holds the slot, or null once detached. */
    public DeviceHost getOwner() {
        return owner;
    }

    /** The device in the slot, or null once detached. */
    public ChainDeviceBase getDevice() {
        return device;
    }

    /** Takes the holder out of its chain: it no longer has an owner nor holds its device. */
    public void detach() {
        final ChainDeviceBase held = device;
        owner = null;
        device = null;
        if (held != null && held.getContainer() == this) {
            held.leaveContainer();
        }
    }
}
