package unnamed;

/**
 * An event drawn on a timeline that hit tests can find. It reports itself as a hit at the search
 * depth, either on its own clip or as one item of a clip's content.
 */
public interface EventItem extends ItemFilter {
    /** What holds the event, such as the lane of its clip; null when it is held by nothing. */
    EventContainer getContainer();

    /** The note target the event belongs to, or null when it is not in a note clip. */
    MidiNoteTarget getNoteTarget();

    /** The hit for this event found on the clip, at the given index and search depth. */
    Object toHit(PaintTarget clip, int index, int depth);

    /** The hit for this event found as an item of the clip's content, filtered by the category. */
    Object toHit(ClipItem items, ItemFilter category, PaintTarget target, int index, int depth);
}
