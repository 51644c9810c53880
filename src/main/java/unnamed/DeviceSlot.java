package unnamed;

/**
 * A slot of a device that a source device is added into; the events of a device are its slots,
 * so a slot is one of the device's timed events (AbstractDeviceBase3.getSlot casts the event at
 * an index to it). It adds no members of its own.
 */
public abstract class DeviceSlot extends TimedEvent implements com.drarovan.ramona.core.Context2 {

    protected DeviceSlot() {
    }
}
