package unnamed;

/**
 * A position span, as the timeline code reads it.
 */
public interface PositionSpan {
}
