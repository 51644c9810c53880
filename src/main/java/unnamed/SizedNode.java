/*
 * Subtype of NumericSource that adds no members of its own.
 */
package unnamed;

public interface SizedNode extends NumericSource {
}
