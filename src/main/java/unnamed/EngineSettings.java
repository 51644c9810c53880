package unnamed;

/**
 * The settings an engine runs with.
 */
public interface EngineSettings
{
}
