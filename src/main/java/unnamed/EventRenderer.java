package unnamed;

/**
 * An event renderer, as the timeline code reads it.
 */
public interface EventRenderer extends Drawable {
}
