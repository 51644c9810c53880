package unnamed;

/**
 * Empty interface extending QuantizeRange; it adds no members of its own.
 */
public interface QuantizeMarkerZZ extends QuantizeRange {
}
