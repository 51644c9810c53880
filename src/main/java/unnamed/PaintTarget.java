package unnamed;

/**
 * Render target for drawing connections between content nodes, group connections from a rectangle,
 * and labels.
 */
public interface PaintTarget extends RenderTarget
{
    /**
     * True when the target holds changes that have not been drawn yet.
     */
    boolean isDirty();

    void drawConnection(final com.drarovan.flt.document.core.iface.ContentNode sourceSlot,
                        final double sourceX, final double sourceY,
                        final com.drarovan.flt.document.core.iface.ContentNode targetSlot,
                        final double targetX, final double targetY,
                        final WarpMode2 context);

    void drawHighlightedConnection(final com.drarovan.flt.document.core.iface.ContentNode sourceSlot,
                                   final double sourceX, final double sourceY,
                                   final com.drarovan.flt.document.core.iface.ContentNode targetSlot,
                                   final double targetX, final double targetY,
                                   final WarpMode2 context);

    /**
     * Draws from a point on the given rectangle to the target point, for a whole collection of
     * parameters.
     */
    void drawGroupConnection(final com.drarovan.flt.document.core.iface.ContentNode moduleSlot,
                             final PresetCollection paramCollection,
                             final double rectStartX, final double rectStartY,
                             final RectangleShape rectangle,
                             final double targetX, final double targetY,
                             final WarpMode2 context);

    void drawHighlightedGroupConnection(final com.drarovan.flt.document.core.iface.ContentNode moduleSlot,
                                        final PresetCollection paramCollection,
                                        final double rectStartX, final double rectStartY,
                                        final RectangleShape rectangle,
                                        final double targetX, final double targetY,
                                        final WarpMode2 context);

    /**
     * The x position is fractional while y and gap are whole pixels.
     */
    void drawLabel(final String letter, final double x, final int y, final int gap, final double letterSize);
}
