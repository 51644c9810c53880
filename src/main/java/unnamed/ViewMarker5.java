/*
 * Marker subtype of ViewComponentBase that declares no members of its own.
 */
package unnamed;

public interface ViewMarker5 extends ViewComponentBase {
}
