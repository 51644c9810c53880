/*
 * Marker interface adding no members to WidgetView.
 */
package unnamed;

public interface SendsView extends WidgetView {
}
