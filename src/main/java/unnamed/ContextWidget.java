/*
 * Declares a member-less interface that types can implement as a marker.
 */
package unnamed;

public interface ContextWidget {
}
