/*
 * Declares an empty interface with no methods, so it serves only as a type marker.
 */
package unnamed;

public interface DropTargetHint {
}
