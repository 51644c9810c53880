package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.flt.library.metadata.master.MetaItem;
import com.drarovan.flt.library.metadata.master.MetaList;
import com.drarovan.flt.library.metadata.master.PluginMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.IOException;
import java.util.List;

/**
 * Scanner for VST3 plug-in metadata, the VST3 side of AbstractPluginScanner: it reads the plug-ins
 * of a VST3 module, writes them as the index's metadata list and opens the instance of an entry.
 * One scanner covers one mode (bitness).
 */
public abstract class Vst3PluginScanner extends MetaListCodec {

    protected Vst3PluginScanner(final String schemaID, final int version, final int priority) {
        super(schemaID, version, priority);
    }

    @Override
    public PluginFormat createValueSource() {
        return PluginFormat.VST3;
    }

    /** The metadata of the VST3 module the cache file is, as the VST3 library reads it. */
    public PluginMetadata readMetadata(final CacheFile cacheFile) throws IOException {
        try {
            return (PluginMetadata) PluginMetadataRegistry.vst3().readMetadata(cacheFile.getInfo());
        } catch (final CouldNotReadMetadataException e) {
            throw new IOException(e);
        }
    }

    @Override
    public MetaList readValue(final CacheFile cacheFile) throws IOException {
        final List<MetaItem> items = PluginMetaItem.itemsOf(readMetadata(cacheFile), getMode());
        return new MetaList(getMode(), items.size() > 1, items);
    }

    /** A VST3 entry has no header fields of its own (the plain codec's header). */
    @Override
    protected void writeItemHeader(final MetaItem item, final MetaWriter writer) throws IOException {
        writeItemHeader(((PluginMetaItem) item).getMetadata(), (CacheWriter) writer);
    }

    /**
     * Whether an installed VST3 plug-in is the same plug-in as the item: the one with its class id,
     * else the one with its name. Only asked when the mode is false.
     */
    @Override
    protected boolean matchesItem(final MetaItem item) {
        final PluginMetadata metadata = ((PluginMetaItem) item).getMetadata();
        // A VST3 plug-in's class id is the id the VST3 library knows it by (PluginLibrary.lookup, findById).
        final String classId = metadata.getId();
        return PluginMetadataRegistry.vst3().lookup(classId, metadata.getName()) != null;
    }

    public Vst3PluginInstance createInstance(final SearchIndexManager manager, final NativeMemoryBlock block) {
        return new Vst3PluginInstance((LibraryLocationIndex) manager, block, getMode());
    }

    @Override
    public Object read(final CacheFile cacheFile) throws IOException {
        return readValue(cacheFile);
    }

    @Override
    public InstanceBase createHandle(final SearchIndexManager manager, final NativeMemoryBlock block) {
        return createInstance(manager, block);
    }

    /** The block of an index entry is the plug-in instance it describes. */
    @Override
    public NativeBlockSpec createBlock(final SearchIndexManager manager, final NativeMemoryBlock block) {
        return createInstance(manager, block);
    }
}
