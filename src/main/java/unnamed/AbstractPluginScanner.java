/*
 * Reads, writes and matches cached VST2 plug-in metadata for a metadata-list index, reporting VST2
 * as its value source. Every read path, whether read, readInfo or readValue, goes through
 * readMetadata, which loads the file at the cache file's path through the VST2 registry. Every
 * instance factory, whether openInstance, createHandle or createBlock, goes through
 * createInstance. The MetaItem overloads unwrap a PluginMetaItem and call the metadata overloads,
 * so item headers and matching each have one implementation.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.master.PluginFileMetadata;
import com.drarovan.flt.library.metadata.master.PluginMetadata;
import com.drarovan.flt.library.metadata.master.Vst2PluginMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.IOException;
import java.util.List;

public abstract class AbstractPluginScanner extends MetaListCodec {
    protected AbstractPluginScanner(final String schemaID, final int version, final int priority) {
        super(schemaID, version, priority);
    }

    @Override
    public PluginFormat createValueSource() {
        return PluginFormat.VST2;
    }

    @Override
    protected String getItemName(final PluginMetadata metadata, final String uri,final boolean category) {
        // Category items take the plug-in's own name; other items take the base name of the uri.
        return category ? metadata.getName() : com.drarovan.base.io.FileUtils2.getBaseName(uri);
    }

    @Override
    protected void writeItemHeader(final PluginMetadata metadata, final CacheWriter file) throws IOException {
        final Vst2PluginMetadata typedMetadata = (Vst2PluginMetadata)metadata;

        // The header is the vendor id, then the plug-in version, then the VST3-match flag, and
        // whatever reads it must take the fields in this order.
        file.write(typedMetadata.getVendorId());
        file.write(typedMetadata.getPluginVersion());
        file.write(hasMatch(typedMetadata));
    }


    @Override
    protected boolean matchesItem(final PluginMetadata metadata) {
        // Matching is only expected when getMode() is false, a check that runs only with
        // assertions enabled.
        assert PluginAsserts.check(!getMode());

        final Vst2PluginMetadata typedMetadata = (Vst2PluginMetadata)metadata;
        final int vendorId = typedMetadata.getVendorId();

        // Returns true on the first installed plug-in sharing the vendor id, and false when none
        // is installed or the registry finds none.
        for (final Vst2PluginMetadata match : (List<Vst2PluginMetadata>) PluginMetadataRegistry.vst2().find(vendorId)) {
            if (match.isInstalled()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasMatch(final Vst2PluginMetadata typedMetadata) {
        // Either of two VST3 lookups is enough: any plug-in found by the id built from vendor id
        // and name, or one looked up by class id and name.
        final String vstPrefix = DeviceIdBuilder.buildId(typedMetadata.getVendorId(), typedMetadata.getName());

        final boolean hasVSTMatch = !PluginMetadataRegistry.vst3().find(vstPrefix).isEmpty();
        if (hasVSTMatch) {
            return true;
        }

        if (PluginMetadataRegistry.vst3().lookup(typedMetadata.getClassId(), typedMetadata.getName()) != null) {
            return true;
        }
        return false;
    }

    public Vst2Instance createInstance(final SearchIndexManager manager, final NativeMemoryBlock block) {
        // The manager must be a LibraryLocationIndex, or the cast throws ClassCastException.
        return new Vst2Instance((LibraryLocationIndex) manager, block, getMode());
    }
    
    public PluginFileMetadata readMetadata(final CacheFile cacheFile)
            throws IOException {
        // CouldNotReadMetadataException is rethrown as the cause of an IOException, so callers
        // deal with one checked exception type.
        try {
            return (PluginFileMetadata) PluginMetadataRegistry.vst2().readMetadata(cacheFile.getPath());
        } catch (final CouldNotReadMetadataException e) {
            throw new IOException(e);
        }
    }

    @Override
    public FileMetadata readInfo(final CacheFile cacheFile) throws IOException {
        return readMetadata(cacheFile);
    }

    @Override
    public PluginInstance openInstance(final SearchIndexManager manager, final NativeMemoryBlock block) {
        return createInstance(manager, block);
    }

    @Override
    public Object read(final CacheFile cacheFile) throws IOException {
        return readMetadata(cacheFile);
    }

    @Override
    public InstanceBase createHandle(final SearchIndexManager manager, final NativeMemoryBlock block) {
        return createInstance(manager, block);
    }

    // The list hooks of MetaListCodec: a plug-in index's value is the list of the plug-ins of its
    // file, each item the plug-in's metadata, written through the cache writer (MetaWriter).

    /** The plug-ins of the cache file's plug-in file, as the index's metadata list. */
    @Override
    public com.drarovan.flt.library.metadata.master.MetaList readValue(final CacheFile cacheFile) throws IOException {
        final List<com.drarovan.flt.library.metadata.master.MetaItem> items = PluginMetaItem.itemsOf(readMetadata(cacheFile), getMode());
        // The second argument is true only when there are several items: a file holding three
        // plug-ins gives true, and a file holding one gives false.
        return new com.drarovan.flt.library.metadata.master.MetaList(getMode(), items.size() > 1, items);
    }

    @Override
    protected void writeItemHeader(final com.drarovan.flt.library.metadata.master.MetaItem item, final MetaWriter writer) throws IOException {
        // The writer must be a CacheWriter and the item a PluginMetaItem, or a cast throws
        // ClassCastException.
        writeItemHeader(((PluginMetaItem) item).getMetadata(), (CacheWriter) writer);
    }

    @Override
    protected boolean matchesItem(final com.drarovan.flt.library.metadata.master.MetaItem item) {
        return matchesItem(((PluginMetaItem) item).getMetadata());
    }

    /** The block of an index entry is the plug-in instance it describes. */
    @Override
    public NativeBlockSpec createBlock(final SearchIndexManager manager, final NativeMemoryBlock block) {
        return createInstance(manager, block);
    }
}
