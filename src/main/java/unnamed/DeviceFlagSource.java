/*
 * Marker type that adds no members of its own to PortPairProvider.
 */
package unnamed;

public interface DeviceFlagSource extends PortPairProvider {
}
