package unnamed;

/**
 * Adapts a ruler to the timeline it measures.
 */
public interface RulerAdapter
{
}
