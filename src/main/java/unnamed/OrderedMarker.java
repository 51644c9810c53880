package unnamed;

/**
 * Marker interface combining Comparable with OrderedBase.
 */
public interface OrderedMarker extends Comparable, OrderedBase, NoteDragContext
{
    /** The marked item: the item filtered by and the note item a drag of the marker edits. */
    @Override
    NoteMarkerItem getItem();

    /**
     * The clip the marked event lies in: its timeline item when that is a clip, else the nearest
     * clip that holds the marked event.
     */
    @Override
    default TargetClip getClip()
    {
        final Object item = getTimelineItem();
        if (item instanceof TargetClip) {
            return (TargetClip) item;
        }
        final Object event = getEvent();
        return event instanceof com.drarovan.ramona.core.Group
            ? ((com.drarovan.ramona.core.Group) event).findAncestor(TargetClip.class) : null;
    }
}
