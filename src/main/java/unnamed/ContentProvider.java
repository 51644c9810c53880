/*
 * Marks a Provider as a content provider by type alone; it adds no members.
 */
package unnamed;

public interface ContentProvider extends Provider {
}
