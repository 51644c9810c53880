package unnamed;

/**
 * A drawable, as the timeline code reads it.
 */
public interface Drawable {
}
