package unnamed;

/**
 * A paint context, as the timeline code reads it.
 */
public interface PaintContext {
    boolean isDragging();

    boolean isHovered();
}
