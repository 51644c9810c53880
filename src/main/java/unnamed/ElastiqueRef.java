package unnamed;

/**
 * Marks the type descriptor of the track elements.
 */
public interface ElastiqueRef
{
}
