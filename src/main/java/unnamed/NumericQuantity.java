/*
 * Declares no methods, so implementing it only marks a type as this kind.
 */
package unnamed;

public interface NumericQuantity {
}
