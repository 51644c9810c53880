package unnamed;

/**
 * A widget op, as the timeline code reads it.
 */
public interface WidgetOp {
}
