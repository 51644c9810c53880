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

    /**
     * The type of single VST presets, the base type that VstPresetBankType extends for banks (its
     * getInstance hides this one).
     */
    public static PresetFileType getInstance() {
        return VstPresetType.INSTANCE;
    }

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

    /**
     * Files of one VST preset: the same versioned header as a bank, and an index entry that is a
     * bank holding that one preset.
     */
    private static final class VstPresetType extends PresetFileType {

        static final VstPresetType INSTANCE = new VstPresetType();

        private VstPresetType() {
            super("vst-preset", PlatformUtils.packFourChars('v', 's', 't', 'p'), 8);
        }

        @Override
        protected void addDefaults(Collection list) {
            list.add(PresetFormat.createDefault());
        }

        @Override
        protected BaseHeader readBank(CacheFile in) throws IOException {
            return VersionedHeader.read(in);
        }

        @Override
        public PresetBank openBank(SearchIndexManager indexManager, NativeMemoryBlock data) {
            return new VstPresetBank((LibraryLocationIndex) indexManager, data);
        }

        @Override
        public PresetReader openReader(SearchIndexManager indexManager, NativeMemoryBlock data) {
            return new VstPresetBank((LibraryLocationIndex) indexManager, data);
        }
    }
}
