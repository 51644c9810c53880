package unnamed;

/**
 * Empty interface extending QuantizeStepMid; it adds no members of its own.
 */
public interface QuantizeStepJ extends QuantizeStepMid {
}
