package unnamed;

/**
 * Content that fills a slot of a track.
 */
public interface SlotContent {

    int getSlotIndex();

    /** Puts the states of the content's views into the registry. */
    void collectState(StateRegistry registry);

    /** Adds the content's entries for the item to the list, as the selection shows them. */
    void fillItemList(ItemListWidget list, TrackSelection selection, TimelineItem item);

    /** Adds the content's entries to the list, as the selection shows them. */
    void fillList(ItemListWidget list, TrackSelection selection);

    /** Whether the content lies in the slot (in the slot's content, at any depth). */
    boolean isContainedIn(TrackSlot slot);
}
