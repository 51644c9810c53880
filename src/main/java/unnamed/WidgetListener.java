/*
 * Receives a Value and its Component on attach and on detach.
 */
package unnamed;

public interface WidgetListener
{
	public void onAttached(final Value value, final Component component);

	public void onDetached(final Value value, final Component component);
}
