package unnamed;

/**
 * An entry of the modulation target list.
 */
public interface ModulationEntry
{
}
