package unnamed;

/**
 * A line style, as the timeline code reads it.
 */
public interface LineStyle {
}
