/*
 * Identifies one metadata entry as read from one file, and holds the store whose schema describes
 * it. Descriptor and name come from the entry, and storage comes from the store. Two keys are
 * equal when they are the same class, have equal files, and hold the very same entry object.
 */
package unnamed;

import com.drarovan.flt.library.metadata.master.MetadataEntry;
import com.drarovan.flt.library.metadata.master.MetadataStore;

import java.io.File;

public class MetadataFileKey extends MetadataKeyBase
{
    private final File file;
    private final MetadataEntry metadata;
    private final MetadataStore store;

    public MetadataFileKey(File file, MetadataEntry metadata, MetadataStore store)
    {
        // These checks run only with assertions enabled; otherwise null arguments are stored as
        // they are.
        assert Asserts.check(file != null);
        assert Asserts.check(metadata != null);
        assert Asserts.check(store != null);
        assert Asserts.check(metadata.getDescriptor() != null);
        this.file = file;
        this.metadata = metadata;
        this.store = store;
    }

    public File getFile()
    {
        return file;
    }

    public MetadataEntry getMetadata()
    {
        return metadata;
    }

    public com.drarovan.flt.library.metadata.master.MetadataDescriptor getDescriptor()
    {
        return metadata.getDescriptor();
    }

    public com.drarovan.flt.library.metadata.master.MetadataSchema getStorage()
    {
        return store.getSchema();
    }

    @Override
    public String getName()
    {
        return metadata.getName();
    }

    /**
     * Loads from the file passed in, not from the file held by this key, and passes this key to
     * the loader.
     */
    public com.drarovan.flt.library.metadata.master.PresetMetadata loadEntry(File file)
        throws MetadataException
    {
        return PluginHostLocator.loadPluginHostMetadata(file, this);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(obj == null || obj.getClass() != getClass())
        {
            return false;
        } else
        {
            MetadataFileKey other = (MetadataFileKey)obj;
            // The entry is compared by identity, so two equal but separate entry objects make the
            // keys unequal; the store is not compared at all.
            return file.equals(other.file) && metadata == other.metadata;
        }
    }
}
