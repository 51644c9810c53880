package unnamed;

/**
 * Paints the bands of a view marker, from their start to their finish.
 */
public interface BandPainter {

    void drawBand(double x, double y, ViewMarker item);

    void finishBand(double x, double y, ViewMarker item);


    /**
     * Draws one band item at its time; the renderers override either this or
     * {@link #draw(ItemData, ClipContent, ParameterHost, PaintTarget, double, double, double, int, boolean, boolean, boolean)},
     * and the other hands the item on to it.
     */
    default void drawEvent(EventSource source, ClipContent clip, ParameterHost parameters, PaintTarget target,
            double position, double from, double to, int index, boolean selected, boolean hovered, boolean dragged) {
        draw((ItemData) source, clip, parameters, target, position, from, to, index, dragged, hovered, selected);
    }

    /** Draws one band item, as drawEvent does (the dragged, hovered and selected flags in that order). */
    default void draw(ItemData item, ClipContent clip, ParameterHost model, PaintTarget target, double time, double value,
            double lane, int timelineIndex, boolean isDraggedAway, boolean isHovered, boolean isSelected) {
        drawEvent(item, clip, model, target, time, value, lane, timelineIndex, isSelected, isHovered, isDraggedAway);
    }
}
