package unnamed;

/**
 * Empty interface extending QuantizeMarkerOo; it adds no members of its own.
 */
public interface QuantizeMarkerG extends QuantizeMarkerOo {
}
