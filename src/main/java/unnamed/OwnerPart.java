/*
 * An empty interface: OwnerPart declares no methods, no constants and no supertypes.
 */
package unnamed;

public interface OwnerPart {
}
