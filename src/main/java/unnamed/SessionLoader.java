package unnamed;

/**
 * Loads a session into a project: the session received, the loader that reads it into the root
 * object, and the progress shown meanwhile.
 */
public abstract class SessionLoader {

    /** Reads a session into a root object. */
    public interface Loader {

        Object getOptions();

        void load(Object session, Object options, Object root, Progress progress, Object filter, SessionLoader owner)
            throws TrackException;
    }

    /** Shows that loading is under way. */
    public interface Progress {

        void begin();

        void end();
    }

    Object session;
    Loader loader;
    Progress progress;

    /** Drops what an earlier load left. */
    public abstract void clear();

    public Progress getProgress() {
        return progress;
    }

    /** The object the session is loaded into. */
    public abstract Object getRoot();
}
