package unnamed;

/**
 * The type of a value curve.
 */
public interface ValueCurveType extends AutomationEnvelopeType {
}
