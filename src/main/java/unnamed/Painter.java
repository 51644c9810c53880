package unnamed;

/**
 * Only paint must be implemented; scroll and reset default to no-ops.
 */
public interface Painter {
    void paint(ItemFilter filter, PaintTarget target, int i, double d, double d2, double d3, double d4, double d5,
            boolean z);

    /**
     * Paints one item at a position (a clip's pointer at its start) over the range start..end: the
     * full paint with the item's own index, the position as both times, full weight, selected.
     */
    default void paint(ItemFilter filter, PaintTarget target, double position, double start, double end) {
        paint(filter, target, filter.getIndex(), position, position, start, end, 1.0, true);
    }

    default void scroll(double d, double d2) {
    }

    default void reset() {
    }
}
