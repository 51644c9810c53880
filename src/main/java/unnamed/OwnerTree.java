/*
 * An empty interface: OwnerTree declares no methods, no constants and no supertypes.
 */
package unnamed;

public interface OwnerTree {
}
