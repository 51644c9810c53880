package unnamed;

/**
 * Empty interface extending QuantizeExtra; it adds no members of its own.
 */
public interface QuantizeMarkerA extends QuantizeExtra {
}
