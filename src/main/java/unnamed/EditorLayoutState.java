package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout state of a timeline editor: whether its layout is expanded, and the handlers that
 * hear of its changes.
 */
public class EditorLayoutState
{
	private final List<EventHandler> handlers = new ArrayList<EventHandler>();

	private final boolean expanded;

	public EditorLayoutState( final boolean expanded )
	{
		this.expanded = expanded;
	}

	/** Whether the layout is expanded; a collapsed layout shows the editor's detail label. */
	public boolean isExpanded()
	{
		return this.expanded;
	}

	/** Stops a handler from hearing of changes of this state. */
	public void removeEventHandler( final EventHandler handler )
	{
		this.handlers.remove( handler );
	}
}
