package unnamed;

/**
 * Empty interface extending Paintable; it adds no members of its own.
 */
public interface QuantizeMarkerX extends Paintable {
}
