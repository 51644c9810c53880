package unnamed;

/**
 * Marker type that ViewMarker5 extends; it declares no members.
 */
public interface ViewComponentBase {
}
