package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * An entry of the search index of a library location that holds a preset.
 */
public class AppdPresetEntry implements NativeBlockSpec, IndexBlock, IndexHandle {
    private final LibraryLocationIndex index;
    private final NativeMemoryBlock memory;


    public AppdPresetEntry(LibraryLocationIndex index, NativeMemoryBlock memory) {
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
