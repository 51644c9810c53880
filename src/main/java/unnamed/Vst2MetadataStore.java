/*
 * Reads plugin file metadata under a root directory through the FileMetadataReader base and
 * answers lookups by plugin id or by name. Id lookups walk the base's sorted entries for that id
 * using PluginIdComparator and keep descriptors that PluginIds.matches. Per-id listeners are kept
 * in a cache keyed by PluginIds.key. On each file load, the store notifies the listeners for every
 * descriptor's id, then every metadata listener. Each listener registry is guarded by locking on
 * the registry object itself.
 */
package unnamed;

import com.drarovan.base.io.FileSource;
import com.drarovan.flt.device.PluginIds;
import com.drarovan.flt.library.metadata.master.PluginDescriptor;
import com.drarovan.flt.library.metadata.master.PluginFileMetadata;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public class Vst2MetadataStore extends FileMetadataReader<PluginFileMetadata>
{

    private static final Comparator<Integer> comparator = new PluginIdComparator();

    /**
     * Maps a normalized plugin id key to the list of listeners waiting for it; every access
     * synchronizes on this map.
     */
    private final IntMultiMap cache = new IntMultiMapImpl();
    private final List<PluginMetadataListener> metadataListeners = new ArrayList<>();


    public Vst2MetadataStore( final File rootDir )
    {
        super( rootDir, 25, PluginFormat.VST2.getTypeCode(), PluginFileMetadata.class );
    }


    @Override
    protected FileSource toDirectory( final File rootDirectory )
    {
        return Vst2Format.getInstance().extension( rootDirectory );
    }


    public PluginDescriptor findPlugin( final int id )
    {
        // The first match in sorted order wins, unless a later one is preferred and the current
        // best is not. For example, A (not preferred), B (preferred), C (preferred) gives B.
        // Returns null when nothing matches.
        final List<PluginFileMetadata> descriptors = listSorted( Integer.valueOf( id ), comparator );
        PluginDescriptor best = null;
        for( final PluginFileMetadata fileMeta : descriptors )
        {
            for( PluginDescriptor descriptor : fileMeta.getDescriptors() )
            {
                if( !PluginIds.matches( descriptor.getPluginId(), id ) )
                {
                    continue;
                }
                if( best == null )
                {
                    best = descriptor;
                }
                else if( descriptor.isPreferred() && !best.isPreferred() )
                {
                    best = descriptor;
                }
            }
        }
        return best;

    }


    @Override
    protected void onFileMetadataLoaded( final File file, final PluginFileMetadata metadata )
    {
        super.onFileMetadataLoaded( file, metadata );
        for( PluginDescriptor descriptor : metadata.getDescriptors() )
        {
            final int pluginId = descriptor.getPluginId();
            PluginListener[] listeners = null;
            // Listeners are copied to an array under the lock and called after it is released, so
            // a listener may add or remove listeners without causing a
            // ConcurrentModificationException.
            synchronized( cache )
            {
                final List<PluginListener> list = (List<PluginListener>)cache.get( PluginIds.key( pluginId ) );
                if( list != null )
                {
                    listeners = list.toArray( new PluginListener[ list.size() ] );
                }
            }
            if( listeners != null )
            {
                // Each listener gets a one-element list holding the descriptor just loaded,
                // whereas addListener's first call passes all current matches.
                final List<PluginDescriptor> data = Collections.singletonList( descriptor );
                for( PluginListener listener : listeners )
                {
                    listener.accept( data );
                }
            }
        }
        // Unlike the per-id listeners, metadata listeners are called while their list's lock is
        // held.
        synchronized( metadataListeners )
        {
            for( PluginMetadataListener listener : metadataListeners )
            {
                listener.pluginMetadataRead( metadata );
            }
        }
    }


    @Override
    protected void onMetadataLoaded( final PluginFileMetadata metadata )
    {
        super.onMetadataLoaded( metadata );
        // Closes the metadata only after the base has processed it.
        metadata.close();
    }


    public void addListener( final int id, final PluginListener listener )
    {
        // Listeners are stored under the normalized key, while the first lookup below uses the raw
        // id.
        final int pluginId = PluginIds.key( id );
        synchronized( cache )
        {
            assert AssertionHelper.check( listener != null );
            List<PluginListener> listeners = (List<PluginListener>)cache.get( pluginId );
            if( listeners == null )
            {
                listeners = new ArrayList<>( 3 );
                cache.put( pluginId, listeners );
            }
            assert AssertionHelper.check( !listeners.contains( listener ) );
            listeners.add( listener );
        }
        // Once registered, the listener is called at once, outside the lock, with any current
        // matches, so it also sees plugins loaded before it joined.
        final List<PluginDescriptor> descriptors = findPlugins( id );
        if( !descriptors.isEmpty() )
        {
            listener.accept( descriptors );
        }
    }


    public void removeListener( final int id, final PluginListener listener )
    {
        synchronized( cache )
        {
            final List<PluginListener> listeners = (List<PluginListener>)cache.get( PluginIds.key( id ) );
            assert AssertionHelper.check( listeners != null );
            // With assertions off, removing from an unknown id or removing an unregistered
            // listener does nothing; an emptied list stays in the cache.
            if( listeners != null )
            {
                assert AssertionHelper.check( listeners.contains( listener ) );
                listeners.remove( listener );
            }
        }
    }


    public List<PluginDescriptor> findPlugins( final int id )
    {
        final List<PluginFileMetadata> descriptors = listSorted( Integer.valueOf( id ), comparator );
        final List<PluginDescriptor> result = new ArrayList<PluginDescriptor>();
        for( final PluginFileMetadata fileMeta : descriptors )
        {
            for( PluginDescriptor descriptor : fileMeta.getDescriptors() )
            {
                if( PluginIds.matches( descriptor.getPluginId(), id ) )
                {
                    result.add( descriptor );
                }
            }
        }
        return result;
    }


    public PluginDescriptor findByName( final String name )
    {
        for( final PluginFileMetadata file : getEntries() )
        {
            for( PluginDescriptor descriptor : file.getDescriptors() )
            {
                // Only descriptors whose vendor equals one fixed string are considered; the first
                // exact, case-sensitive name match across all entries is returned, otherwise null.
                if( descriptor.getVendor().equals( "u-he" ) )
                {
                    if( descriptor.getName().equals( name ) )
                    {
                        return descriptor;
                    }
                }
            }
        }
        return null;
    }


    public void addMetadataListener( final PluginMetadataListener listener )
    {
        assert AssertionHelper.check( listener != null );
        assert AssertionHelper.check( !metadataListeners.contains( listener ) );
        synchronized( metadataListeners )
        {
            metadataListeners.add( listener );
        }
    }


    public void removeMetadataListener( final PluginMetadataListener listener )
    {
        assert AssertionHelper.check( listener != null );
        assert AssertionHelper.check( metadataListeners.contains( listener ) );
        synchronized( metadataListeners )
        {
            metadataListeners.remove( listener );
        }
    }


    public void collectPlugins( final List result )
    {
        // Each delivered metadata is added to result, except when its errors include the
        // not-a-plug-in message and its file is a native library on this platform. So libraries
        // that are not plugins are skipped, while entries with other errors are kept.
        subscribe( (Consumer<PluginConsumer>)metadata -> {
            final File file = (File)metadata.getFile();
            if( metadata.getErrors().contains( "Not a plug-in file" ) )
            {
                if( isNativeLibrary( file.getName() ) )
                {
                    return;
                }
            }
            result.add( metadata );
        } );
    }


    private static boolean isNativeLibrary( final String name )
    {
        // Linux checks for .so and Windows for .dll; on any other platform no file counts as a
        // library, so nothing is skipped.
        if( PlatformUtils.isLinux() )
        {
            return name.endsWith( ".so" );
        }
        if( PlatformUtils.isWindows() )
        {
            return name.endsWith( ".dll" );
        }
        return false;
    }

    /** The descriptors of the plug-ins with the id, in sorted file order; empty when none match. */
    public List findById( final int id )
    {
        return findPlugins( id );
    }

    /** The descriptors of the plug-ins with the (vendor's) plug-in id: findById. */
    public List find( final int id )
    {
        return findById( id );
    }


    /**
     * Every plug-in matching the id that is a VST2 device, in sorted file order (the order
     * findPlugin walks); empty when nothing matches.
     */
    public List<com.drarovan.flt.library.metadata.master.Vst2DeviceMetadata> findByIndex( final int id )
    {
        final List<com.drarovan.flt.library.metadata.master.Vst2DeviceMetadata> result = new ArrayList<>();
        for( final PluginFileMetadata fileMeta : (List<PluginFileMetadata>)listSorted( Integer.valueOf( id ), comparator ) )
        {
            for( PluginDescriptor descriptor : fileMeta.getDescriptors() )
            {
                if( PluginIds.matches( descriptor.getPluginId(), id )
                    && descriptor instanceof com.drarovan.flt.library.metadata.master.Vst2DeviceMetadata )
                {
                    result.add( (com.drarovan.flt.library.metadata.master.Vst2DeviceMetadata)descriptor );
                }
            }
        }
        return result;
    }
}
