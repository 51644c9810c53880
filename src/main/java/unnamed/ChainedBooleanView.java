/*
 * Declares no members of its own and extends only BooleanViewBase.
 */
package unnamed;

public interface ChainedBooleanView extends BooleanViewBase {

}
