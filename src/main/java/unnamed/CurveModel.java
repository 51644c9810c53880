package unnamed;

/**
 * A curve model, as the timeline code reads it.
 */
public interface CurveModel extends DragTarget {
}
