package unnamed;

/**
 * Marker type that Capability and ContinuousLookupTableAtomSpec extend; it declares no members.
 */
public interface LookupTableSpec {
}
