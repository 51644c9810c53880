package unnamed;

/**
 * Visitor handed each event a track's event walk meets: the item, where it paints, its index, its times and
 * whether it is selected.
 */
public interface RenderContext {
    void visit(ItemFilter item, PaintTarget target, int index, double time, double trackTime, double start, double end,
        double alpha, boolean selected);

    /** A walk over the events between two positions starts (start and length); a visitor with nothing to set up ignores it. */
    default void begin(double start, double length) {
    }

    /** The walk has ended; a visitor with nothing to finish ignores it. */
    default void end() {
    }

    /**
     * A stretch of the given length at the time holds no events (a player hands gaps on, so a
     * rendering sink can fill them); a visitor ignores it.
     */
    default void fillGap(double time, double length) {
    }

    /** Hands on what was rendered so far; a visitor with nothing buffered ignores it. */
    default void flush() {
    }

    /** An event as the lane renderers hand it on: it is visited as the item. */
    default void renderItem(RenderableEvent event, PaintTarget target, int index, double time, double trackTime, double start,
        double end, double alpha, boolean selected) {
        visit((ItemFilter) event, target, index, time, trackTime, start, end, alpha, selected);
    }
}
