/*
 * Declares an empty interface that has no members and extends no other type.
 */
package unnamed;

public interface HostPanel {
}
