/*
 * Declares no members; HandleBaseAccess extends it and adds its accessors.
 */
package unnamed;

public interface HandleOwner {
}
