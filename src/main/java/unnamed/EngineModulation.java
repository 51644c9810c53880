package unnamed;

/**
 * An engine seen as its modulation.
 */
public interface EngineModulation
{
}
