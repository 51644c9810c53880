package unnamed;

/**
 * Empty interface extending QuantizeMarkerOo; it adds no members of its own.
 */
public interface QuantizeMarkerU2 extends QuantizeMarkerOo {
}
