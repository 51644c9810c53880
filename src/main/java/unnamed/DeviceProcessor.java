/*
 * Declares no members of its own and only extends ModulatedParameter.
 */
package unnamed;

public interface DeviceProcessor extends ModulatedParameter {
}
