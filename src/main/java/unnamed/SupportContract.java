/*
 * Declares an interface that adds no members to ContractBase.
 */
package unnamed;

public interface SupportContract extends ContractBase {
}
