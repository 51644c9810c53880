/*
 * Declares no members of its own and only extends DeviceListenerBase.
 */
package unnamed;

public interface DeviceListener3 extends DeviceListenerBase {
}
