package unnamed;

/**
 * Where a popup menu is asked for: the event that opened it and the point, in the panel's
 * coordinates, that it opens at.
 */
public class PopupRequest
{
    private final ChangeEvent event;
    private final long x;
    private final long y;

    public PopupRequest(final ChangeEvent event, final long x, final long y)
    {
        this.event = event;
        this.x = x;
        this.y = y;
    }

    public ChangeEvent getEvent()
    {
        return event;
    }

    public long getX()
    {
        return x;
    }

    public long getY()
    {
        return y;
    }
}
