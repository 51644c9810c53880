package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.ramona.core.PresetBank;

import java.io.IOException;
import java.util.Collection;

/**
 * The spec of files that hold presets: it reads their header, and opens the presets an index
 * entry of such a file holds, as a bank and for reading.
 */
public abstract class PresetFileType extends NativeSpecBase {

    protected PresetFileType(String id, int docVersion, int version) {
        super(id, docVersion, version);
    }

    /**
     * Adds the formats a new file of this type gets.
     */
    protected void addDefaults(Collection list) {
    }

    /** A preset file's default types are the formats its new files get. */
    @Override
    protected void addDefaultTypes(Collection types) {
        super.addDefaultTypes(types);
        addDefaults(types);
    }

    protected abstract BaseHeader readBank(CacheFile in) throws IOException;

    public abstract PresetBank openBank(SearchIndexManager indexManager, NativeMemoryBlock data);

    public abstract PresetReader openReader(SearchIndexManager indexManager, NativeMemoryBlock data);

    /**
     * The block of an index entry is its preset bank.
     */
    @Override
    public NativeBlockSpec createBlock(SearchIndexManager manager, NativeMemoryBlock block) {
        return (NativeBlockSpec) openBank(manager, block);
    }
}
