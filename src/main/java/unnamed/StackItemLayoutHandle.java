/*
 * Declares a type that adds no members to LookupTableSpec.
 */
package unnamed;

public interface StackItemLayoutHandle extends LookupTableSpec {
}
