/*
 * Declares DevicePaintable, an interface that adds no members to Paintable.
 */
package unnamed;

public interface DevicePaintable extends Paintable {
}
