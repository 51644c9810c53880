package unnamed;

/**
 * Content that fills a slot of a track.
 */
public interface SlotContent {

    int getSlotIndex();
}
