package unnamed;

/**
 * Marker type that QuantizeStepJ extends; it declares no members.
 */
public interface QuantizeStepMid {
}
