/*
 * Declares no members of its own; it only extends WidgetHost.
 */
package unnamed;

public interface SendGroupWidgetHost extends WidgetHost
{
}
