package unnamed;

/**
 * Marker type that ViewMarker3 extends; it declares no members.
 */
public interface WidgetMarker {
}
