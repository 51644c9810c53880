package unnamed;

/**
 * An open popup that a view finds among its ancestors: whether it is showing, and a refresh of
 * its content after the view has changed.
 */
public interface PopupState
{
	boolean isActive();

	void refresh();
}
