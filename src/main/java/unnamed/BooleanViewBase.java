/*
 * Declares no members; implementers get only BooleanView's contract.
 */
package unnamed;

public interface BooleanViewBase extends BooleanView {

}
