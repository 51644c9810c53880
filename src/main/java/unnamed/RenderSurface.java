package unnamed;

/**
 * A render surface, as the timeline code reads it.
 */
public interface RenderSurface {
}
