/*
 * Marker interface that adds no members to LookupTableSpec.
 */
package unnamed;

public interface ContinuousLookupTableAtomSpec extends LookupTableSpec {

}
