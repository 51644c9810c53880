package unnamed;

/**
 * Empty interface extending QuantizeItem; it adds no members of its own.
 */
public interface QuantizeMarkerE extends QuantizeItem {
}
