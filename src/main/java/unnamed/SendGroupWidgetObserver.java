/*
 * Declares no members of its own; it only extends WidgetObserver.
 */
package unnamed;

public interface SendGroupWidgetObserver extends WidgetObserver
{
}
