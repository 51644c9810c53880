package unnamed;

/**
 * How the audio engine is to be run, as the preferences give it.
 */
public interface EngineConfiguration {
}
