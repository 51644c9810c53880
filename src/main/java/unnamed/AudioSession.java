package unnamed;

/**
 * The audio engine as the session that a project's file previews are played in.
 */
public interface AudioSession {
}
