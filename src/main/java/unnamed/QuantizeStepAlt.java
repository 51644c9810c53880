package unnamed;

/**
 * Marker type that QuantizeStepZ extends; it declares no members.
 */
public interface QuantizeStepAlt {
}
