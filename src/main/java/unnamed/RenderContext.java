package unnamed;

/**
 * Visitor handed each event a track's event walk meets: the item, where it paints, its index, its times and
 * whether it is selected.
 */
public interface RenderContext {
    void visit(ItemFilter item, PaintTarget target, int index, double time, double trackTime, double start, double end,
        double alpha, boolean selected);
}
