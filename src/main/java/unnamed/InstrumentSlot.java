/*
 * Declares InstrumentSlot, an interface that adds no members to DeviceSource2.
 */
package unnamed;

public interface InstrumentSlot extends DeviceSource2 {
}
