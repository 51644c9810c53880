package unnamed;

/**
 * A clip holder, as the timeline code reads it.
 */
public interface ClipHolder {
    PaintTarget getItem();
}
