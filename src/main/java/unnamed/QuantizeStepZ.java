package unnamed;

/**
 * Empty interface extending QuantizeStepAlt; it adds no members of its own.
 */
public interface QuantizeStepZ extends QuantizeStepAlt {
}
