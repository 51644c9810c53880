/*
 * Subtype of NumericValue that adds no members of its own.
 */
package unnamed;

public interface NumericSource extends NumericValue {
}
