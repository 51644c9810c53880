/*
 * Declares no members of its own; it only extends MarkerBase.
 */
package unnamed;

public interface PropertyMarker extends MarkerBase {
}
