/*
 * Declares ClipPaintable, which adds no members to the Paintable interface.
 */
package unnamed;

public interface ClipPaintable extends Paintable {
}
