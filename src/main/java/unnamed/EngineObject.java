package unnamed;

/**
 * An object of a project that the audio engine knows: it may live on a remote host or be shared
 * between projects.
 */
public interface EngineObject {

    boolean isRemote();

    boolean isShared();
}
