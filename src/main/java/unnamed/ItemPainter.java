package unnamed;

/**
 * Paints the items of a time grid, called back by the grid's painter for each item in a range.
 */
public interface ItemPainter {
    void fillRange(RenderSurface surface, double start, double end);

    void finish(RenderSurface surface);

    void drawItem(TimeGridModel item, double position);

    void drawItem(TimeGridModel item, double position, boolean hovered);

    void drawItemOutline(TimeGridModel item, double position);

    void drawItemOutline(TimeGridModel item, double position, boolean hovered);

    int getItemIndex(TimeGridModel item);
}
