package unnamed;

/**
 * Marker interface combining a value source and a modulation source.
 */
public interface ModulatedParameter extends ValueSource, ModulationSource
{
}
