package unnamed;

/**
 * A paint style, as the timeline code reads it.
 */
public interface PaintStyle {
}
