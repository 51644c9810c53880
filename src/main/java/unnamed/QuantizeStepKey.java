package unnamed;

/**
 * Marker type that QuantizeStepX extends; it declares no members.
 */
public interface QuantizeStepKey {
}
