package unnamed;

/**
 * The slot context of a clip editor's note container: the slot state it shows, and whether its
 * range follows the viewport or the note selection.
 */
public class ClipSlotProvider implements ObjectProvider
{
    private final Object state;

    private final boolean viewport;

    public ClipSlotProvider( final Object state, final boolean viewport )
    {
        this.state = state;
        this.viewport = viewport;
    }

    @Override
    public Object getState()
    {
        return this.state;
    }

    @Override
    public boolean usesViewport()
    {
        return this.viewport;
    }
}
