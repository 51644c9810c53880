/*
 * Extends UiComponent with no members, marking components by type alone.
 */
package unnamed;

public interface UiComponentMarker extends UiComponent {
}
