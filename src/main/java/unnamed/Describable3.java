/*
 * Declares no members of its own and only extends DescribableBase.
 */
package unnamed;

public interface Describable3 extends DescribableBase {
}
