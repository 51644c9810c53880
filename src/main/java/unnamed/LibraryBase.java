package unnamed;

import java.io.File;

/**
 * A library of the browser (the user's library, projects, packages): a root folder indexed as a
 * library source, started once it is set up.
 */
public abstract class LibraryBase extends LibrarySource implements UserLibrarySource {
    private boolean primary;
    private boolean watched;
    private boolean initialized;
    private boolean started;

    protected LibraryBase() {
    }

    protected void initialize(final String name, final File location, final boolean isPrimary, final boolean useWatcher,
        final ProjectManager pm)
    {
        primary = isPrimary;
        watched = useWatcher;
        setUp(name, location, true, true, pm);
    }

    /** Ends the setup; the library can be started from now on. */
    protected void finishInit() {
        initialized = true;
    }

    /** Starts the library: it is active as soon as its manager runs. */
    public void start() {
        assert AssertUtil.check(initialized);
        started = true;
        if (getManager().isRunning()) {
            activate();
        }
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPrimary() {
        return primary;
    }

    /** Whether the library watches its folder for changes. */
    public boolean isWatched() {
        return watched;
    }

    @Override
    public abstract LibraryLocation getLocation();

    public String getIconPath() {
        return "browser/library.svg";
    }

    public BrowserItem createItem(final NodeOwner owner) {
        return LibraryNode.forLibrary(this);
    }

    public BrowserElement createElement(final NodeOwner owner) {
        return LibraryNode.forLibrary(this);
    }

    /** The folder of the library's content. */
    public ProjectFolder resolveFolder(final ProjectManager pm) {
        return new ProjectFolder(getRoot());
    }

    public ContentRoot resolveContent(final ProjectManager pm) {
        return resolveFolder(pm);
    }
}
