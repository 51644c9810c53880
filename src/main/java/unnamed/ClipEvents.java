package unnamed;

/**
 * The events of a clip or a timed node.
 */
public interface ClipEvents
{
}
