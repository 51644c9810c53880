/*
 * Declares an empty interface that implementing classes take on without adding any methods.
 */
package unnamed;

public interface TrackCursorView {
}
