package unnamed;

/**
 * The entry of one species of a container.
 */
public interface SpeciesEntry
{
}
