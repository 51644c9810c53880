package unnamed;

/**
 * A render style, as the timeline code reads it.
 */
public interface RenderStyle {
}
