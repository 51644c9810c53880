/*
 * A marker type that adds no members to MarkerBase.
 */
package unnamed;

public interface ViewMarker extends MarkerBase {
}
