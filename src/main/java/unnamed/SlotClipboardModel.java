package unnamed;

/**
 * What the clipboard of a slot container works on: the selected objects (the collection its
 * viewport shows), all its objects (the sources of its current item) and the time span between its
 * start and end sources.
 */
public class SlotClipboardModel
{
    private final AbstractSlotContainer container;

    public SlotClipboardModel(final AbstractSlotContainer container)
    {
        this.container = container;
    }

    public ObjectCollectionSource getSelection()
    {
        return container.getCollectionSource();
    }

    public ObjectCollectionSource getContents()
    {
        return container.getSources();
    }

    /** The start of the span: the value of the start source, 0 when there is none. */
    public double getStart()
    {
        final ObjectCollectionSource start = container.getStartSource();
        return start != null ? start.getDoubleValue() : 0.0;
    }

    /** The end of the span: the value of the end source, 0 when there is none. */
    public double getEnd()
    {
        final ObjectCollectionSource end = container.getEndSource();
        return end != null ? end.getDoubleValue() : 0.0;
    }
}
