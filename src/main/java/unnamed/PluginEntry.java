/*
 * Library entry for a plug-in. Its locations are two primary ones per plug-in format (getLocation
 * with true and with false), which are also kept in a metadata list, followed by each distinct
 * native spec of all formats as a secondary location. It finds its counterpart in another project
 * manager by id, gives views per location type, takes its format from the file type, and tracks
 * scan state by file modification time.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PluginEntry extends LibraryEntryBase
{
    private final CallbackList
            pluginMetadata = new CallbackList ();


    /**
     * Fixed order: initPlugin, then finishInit, then an initialization check when assertions are
     * on.
     */
    public static PluginEntry createPlugin (final String name, final File parentFile, final boolean inLibDir, final boolean createDotFile, final ProjectManager mgmt)
    {
        final PluginEntry me = new PluginEntry ();
        me.initPlugin (name, parentFile, inLibDir, createDotFile, mgmt);
        me.finishInit ();
        assert EntryAsserts.check (me.isInitialized ());
        return me;
    }


    protected PluginEntry ()
    {
    }


    protected final void initPlugin (final String name,
                                                 final File parentDirectory,
                                                 final boolean inLibDir,
                                                 final boolean createDotFile,
                                                 final ProjectManager mgmt)
    {
        super.initEntry (name, parentDirectory, inLibDir, createDotFile, mgmt);
        initLocations ();
    }


    @Override
    protected void createLocations ()
    {
        final List<NativeSpecBase> nativeSpecs = new ArrayList<NativeSpecBase> ();

        for( final PluginFormat type : PluginFormat.values () )
        {
            // Both location variants of each format are primary, and both indexes go into
            // pluginMetadata, so the list holds two entries per format.
            final LibraryLocationIndex locationIndex = addLocation (type.getLocation (true), LocationType.PRIMARY);
            pluginMetadata.add (locationIndex);
            final LibraryLocationIndex nearLocationIndex = addLocation (type.getLocation (false), LocationType.PRIMARY);
            pluginMetadata.add (nearLocationIndex);

            final NativeSpecBase[] nativeRelations = type.getNativeSpecs ();
            // A format with no native specs skips only this step; its primary locations are
            // already added.
            if( nativeRelations == null )
                continue;
            // Collect each native spec only once
            for( final NativeSpecBase nativ : nativeRelations )
            {
                // contains compares with equals, so a spec listed by two formats becomes a single
                // secondary location.
                if( !nativeSpecs.contains (nativ) )
                    nativeSpecs.add (nativ);
            }
        }
        for( final NativeSpecBase nativ : nativeSpecs )
        {
            addLocation (nativ, LocationType.SECONDARY);
        }
    }


    @Override
    public EntryType getEntryType ()
    {
        return EntryType.PLUGIN;
    }


    @Override
    public void refreshEntry ()
    {
        getLibrary ().update (this, true);
    }


    public LocationView createView (final LocationType locationType)
    {
        return LocationView.create (this, locationType);
    }


    public CallbackList getMetadata ()
    {
        return pluginMetadata;
    }


    public PluginEntry findMatchingPlugin (final ProjectManager manager)
    {
        assert EntryAsserts.check (manager.isInitialized ());
        // The manager must be initialized. Compares ids with equals and returns the first match or
        // null.
        for( final PluginEntry child : (List<PluginEntry>) manager.getPlugins () )
            if( child.getId ().equals (getId ()) )
                return child;
        return null;
    }


    @Override
    public String getIconPath ()
    {
        return "browser/library_plugins.svg";
    }

    /**
     * Matching plug-in in the given project manager.
     */
    @Override
    public LibraryItem findCounterpart (final ProjectManager manager)
    {
        return findMatchingPlugin (manager);
    }


    @Override
    public LocationViewBase viewFor (final LocationType locationType)
    {
        return createView (locationType);
    }


    /**
     * Created lazily on the first call to getStatus.
     */
    private PluginStatus status;


    /**
     * The scan state of the plug-in file: when it last changed, or null while there is no file to
     * scan.
     */
    public Object getScanState ()
    {
        final File file = getFile ();
        // Null when there is no file or the file does not exist; otherwise the last-modified time
        // as a Long.
        return file != null && file.exists () ? Long.valueOf (file.lastModified ()) : null;
    }


    /**
     * The entry's status shown in the browser; valid while the last scan state given to it names
     * a file that is there.
     */
    public PluginStatus getStatus ()
    {
        // The status object takes the scan state once, when it is created; after that only
        // setState changes it. It is valid exactly while its state is non-null.
        if( status == null )
            status = new PluginStatus ()
            {
                private Object state = getScanState ();

                @Override
                public boolean isValid ()
                {
                    return state != null;
                }

                @Override
                public void setState (final Object state)
                {
                    this.state = state;
                }
            };
        return status;
    }

    /** The plug-in format of the entry's file, by its file type; VST2 for a file of no format's type. */
    public PluginFormat getFormat ()
    {
        // A null file gives VST2. Otherwise the first format whose file type matches wins.
        final File file = getFile ();
        for( final PluginFormat format : PluginFormat.values () )
            if( file != null && FileType2.findByFile (file) == format.getFileType () )
                return format;
        return PluginFormat.VST2;
    }
}
