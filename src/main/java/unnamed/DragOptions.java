package unnamed;

/**
 * A drag options, as the timeline code reads it.
 */
public interface DragOptions extends ExpressionPoint {
}
