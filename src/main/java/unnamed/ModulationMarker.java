package unnamed;

/**
 * A source or target of a modulation.
 */
public interface ModulationMarker
{
}
