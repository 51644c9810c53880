package unnamed;

/**
 * An engine type seen as the timeline of its engines.
 */
public interface EngineTimeline
{
}
