package unnamed;

/**
 * Marker type that QuantizeStepB, QuantizeStepD, QuantizeStepF and the others extend; it declares no members.
 */
public interface QuantizeStepBase {
}
