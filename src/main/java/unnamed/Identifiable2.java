/*
 * Marker interface adding no members to the device host interface.
 */
package unnamed;

public interface Identifiable2 extends DeviceHost3
{
}
