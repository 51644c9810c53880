/*
 * Marker type that adds no members to DeviceFlagSource.
 */
package unnamed;

public interface MarkerInterface extends DeviceFlagSource {
}
