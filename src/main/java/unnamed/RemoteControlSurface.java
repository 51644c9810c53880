/*
 * Declares RemoteControlSurface, which adds no members to the Paintable interface.
 */
package unnamed;

public interface RemoteControlSurface extends Paintable {
}
