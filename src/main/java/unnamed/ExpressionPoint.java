package unnamed;

/**
 * An expression point, as the timeline code reads it.
 */
public interface ExpressionPoint extends DragTarget {
}
