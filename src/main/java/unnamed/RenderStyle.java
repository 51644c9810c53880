package unnamed;

/**
 * A render style, as the timeline code reads it. The note renderers take it as the source of
 * the crossing times they draw at.
 */
public interface RenderStyle extends CrossingSource {
}
