package unnamed;

import java.io.File;

/**
 * Encapsulates the user library
 */
public class UserLibrary extends LibraryBase
{
    /**
     * Creates, initializes and starts the user library.
     */
    public static UserLibrary create(
            final File libraryLocation,
            final boolean isPrimary,
            final boolean useWatcher,
            final ProjectManager pm )
    {
        // The library is initialized and started before it is returned, so callers never see a
        // library that has not been started.
        UserLibrary lib = new UserLibrary();
        lib.initLibrary( libraryLocation, isPrimary, useWatcher, pm);
        lib.start();
        assert AssertUtil.check( lib.isStarted());
        return lib;
    }


    protected UserLibrary()
    {
    }

    protected final void initLibrary(
            final File libraryLocation,
            final boolean isPrimary,
            final boolean useWatcher,
            final ProjectManager pm )
    {
        // finishInit must run after the base initialization because it relies on the state set up
        // there.
        super.initialize( "My Library", libraryLocation, isPrimary, useWatcher, pm);
        finishInit();
    }

    @Override
    public LibraryLocation getLocation()
    {
        return LibraryLocation.MY_LIBRARY;
    }

    @Override
    public String getIconPath()
    {
        return "browser/user_library.svg";
    }

    @Override
    public BrowserItem createItem( final NodeOwner owner)
    {
        return createNode( owner);

    }

    public LibraryNode createNode( final NodeOwner owner)
    {
        return LibraryNode.forLibrary( this);
    }

    @Override
    public BrowserElement createElement( final NodeOwner owner)
    {
        return createNode( owner);
    }

    @Override
    public ProjectFolder resolveFolder( final ProjectManager pm)
    {
        // The project manager must be open before the library folder is resolved.
        assert AssertUtil.check( pm.isOpen());
        return pm.getLibraryFolder();
    }

    @Override
    public ContentRoot resolveContent( final ProjectManager pm)
    {
        return resolveFolder( pm);
    }

    /**
     * Has the libraries read again: every folder and collection of the project manager is marked
     * as changed. Must run on the UI thread; does nothing before the project manager exists.
     */
    public static void refresh()
    {
        final ProjectManager pm = ProjectManager.getCurrent();
        if (pm != null)
        {
            pm.refreshLists();
        }
    }
}
