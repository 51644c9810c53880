package unnamed;

/**
 * Where the keyboard focus is in a document view controller: the focused widget and the widgets
 * around it. It finds the nearest enclosing widget that offers a kind of service, such as context
 * actions or following the playhead.
 */
public class FocusContext
{
    protected FocusContext(final Component focused, final DocumentViewController controller)
    {
        this.focused = focused;
        this.controller = controller;
    }

    public static FocusContext create(final Component focused, final DocumentViewController controller)
    {
        return new FocusContext(focused, controller);
    }

    public Component getFocused()
    {
        return focused;
    }

    public DocumentViewController getController()
    {
        return controller;
    }

    /** Tells its listeners when what the context offers changes. */
    public ChangeSupport getChangeNotifier()
    {
        return changeNotifier;
    }

    /** The focused widget or the nearest widget around it of the given type, or null. */
    public Object findAncestor(final Class type)
    {
        for (Component c = focused; c != null; c = c.getParent())
        {
            if (type.isInstance(c))
            {
                return c;
            }
        }
        return null;
    }

    public PlaybackFollowController getPlaybackFollowController()
    {
        return (PlaybackFollowController) findAncestor(PlaybackFollowController.class);
    }

    public ContextActions getContextActions()
    {
        return (ContextActions) findAncestor(ContextActions.class);
    }

    @Override
    public boolean equals(final Object o)
    {
        return o instanceof FocusContext && ((FocusContext) o).focused == focused
                && ((FocusContext) o).controller == controller;
    }

    @Override
    public int hashCode()
    {
        return System.identityHashCode(focused) * 31 + System.identityHashCode(controller);
    }

    private final Component focused;
    private final DocumentViewController controller;
    private final ChangeSupport changeNotifier = new ChangeSupport();
}
