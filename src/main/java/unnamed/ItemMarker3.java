/*
 * Marker type that adds no members to what UiComponent declares.
 */
package unnamed;

public interface ItemMarker3 extends UiComponent {
}
