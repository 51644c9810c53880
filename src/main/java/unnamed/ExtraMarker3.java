/*
 * Adds no members; it only names a MarkerBase subtype.
 */
package unnamed;

public interface ExtraMarker3 extends MarkerBase {
}
