package unnamed;

/**
 * Loads a session into a project: the loader and progress it uses, and the session received.
 */
public abstract class SessionLoader {

    Object session;
    SessionDataLoader loader;
    Progress progress;

    public abstract void clear();

    public abstract Progress getProgress();

    public abstract Object getRoot();
}
