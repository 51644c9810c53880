/*
 * Subtype of Symbol that declares no further members.
 */
package unnamed;

public interface ExtendedValueNode extends Symbol {
}
