package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.ramona.core.PresetBank;

/**
 * An entry of the search index of a library location that holds a bank of VST presets.
 */
public class VstPresetBank implements NativeBlockSpec, PresetReader, PresetBank {
    private final LibraryLocationIndex index;
    private final NativeMemoryBlock memory;


    public VstPresetBank(LibraryLocationIndex index, NativeMemoryBlock memory) {
        this.index = index;
        this.memory = memory;
    }

    public LibraryLocationIndex getIndex() {
        return index;
    }

    public NativeMemoryBlock getMemory() {
        return memory;
    }
}
