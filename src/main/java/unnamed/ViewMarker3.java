/*
 * Marker interface that adds no members to WidgetMarker.
 */
package unnamed;

public interface ViewMarker3 extends WidgetMarker
{
}
