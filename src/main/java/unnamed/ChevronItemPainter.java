package unnamed;

/**
 * Paints item shapes one by one, with the state of the item range being painted.
 */
public interface ChevronItemPainter {
    void setState(double start, double duration, ItemState state);

    void clearState(double start, double duration, ItemState state);

    void paintItem(ItemShape item, double xOffset, TimelineItem type);
}
