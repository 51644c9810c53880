package unnamed;

/**
 * Empty interface extending QuantizeStepBase; it adds no members of its own.
 */
public interface QuantizeStepD extends QuantizeStepBase {
}
