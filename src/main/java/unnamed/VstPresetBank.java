package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.ramona.core.PresetBank;

/**
 * An entry of the search index of a library location that holds a bank of VST presets.
 */
public class VstPresetBank extends NativeBlockSpec implements PresetReader, PresetBank {

    public VstPresetBank(LibraryLocationIndex index, NativeMemoryBlock memory) {
        super(index, memory);
    }
}
