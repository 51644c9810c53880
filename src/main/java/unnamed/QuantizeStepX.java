package unnamed;

/**
 * Empty interface extending QuantizeStepKey; it adds no members of its own.
 */
public interface QuantizeStepX extends QuantizeStepKey {
}
