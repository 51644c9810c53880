/*
 * Preset file type singleton for VST preset banks. It registers a default preset format and reads
 * a versioned header from cache files. It opens each bank or reader as a new VstPresetBank over
 * the given memory block.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.io.IOException;
import java.util.Collection;

import com.drarovan.ramona.core.PresetBank;
public class VstPresetBankType extends PresetFileType
{
    /**
     * Assigned in the static block at the end of the class.
     */
    private static final VstPresetBankType instance;

    public static PresetFileType getInstance () {
        return VstPresetBankType.instance;
    }

    private VstPresetBankType () {
        // Passes the type name, a four-character code packed by PlatformUtils, and the number 8 to
        // the base type.
        super ("vst-preset-bank", PlatformUtils.packFourChars ('v', 's', 't', 'b'), 8);
    }

    @Override
    protected void addDefaults (final Collection list) {
        list.add (PresetFormat.createDefault ());
    }

    @Override
    protected BaseHeader readBank (final CacheFile in) throws IOException {
        return VersionedHeader.read (in);
    }

    public VstPresetBank createBank (final SearchIndexManager indexManager, final NativeMemoryBlock data) {
        // Casts the index manager, so it must be a LibraryLocationIndex.
        return new VstPresetBank ((LibraryLocationIndex) indexManager, data);
    }

    @Override
    public PresetBank openBank (final SearchIndexManager indexManager, final NativeMemoryBlock data) {
        // Both openBank and openReader build a new VstPresetBank on each call, so that one class
        // serves as both bank and reader.
        return this.createBank (indexManager, data);
    }

    @Override
    public PresetReader openReader (final SearchIndexManager indexManager, final NativeMemoryBlock data) {
        return this.createBank (indexManager, data);
    }

    static {
        instance = new VstPresetBankType();
    }
}
