package unnamed;

/**
 * Empty interface extending QuantizeOption; it adds no members of its own.
 */
public interface QuantizeMarkerW2 extends QuantizeOption {
}
