package unnamed;

/**
 * A slot of a device that a source device is added into; the events of a device are its slots.
 * It adds no members of its own.
 */
public interface DeviceSlot extends com.drarovan.ramona.core.Context2 {
}
