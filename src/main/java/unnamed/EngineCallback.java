package unnamed;

/**
 * Told when the audio engine has been activated or deactivated for a document.
 */
public interface EngineCallback extends Completion {
}
