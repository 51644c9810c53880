package unnamed;

/**
 * Where a project's file previews are played: the audio session they are routed to. The preview
 * loader routes them to the audio engine each time it starts playing.
 */
public class PreviewRouting {
    private AudioSession session;

    /** Routes the previews to the session. */
    public void setSession(final AudioSession session) {
        this.session = session;
    }
}
