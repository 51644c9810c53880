/*
 * Subtype of NumericValue that adds no members of its own.
 */
package unnamed;

public interface NumberSource extends NumericValue {
}
