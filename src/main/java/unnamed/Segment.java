package unnamed;

/**
 * The part of an automation curve between two events.
 */
public interface Segment extends Drawable {
}
