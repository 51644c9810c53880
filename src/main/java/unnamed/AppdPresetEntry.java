package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * An entry of the search index of a library location that holds a preset.
 */
public class AppdPresetEntry extends NativeBlockSpec implements IndexBlock {

    public AppdPresetEntry(LibraryLocationIndex index, NativeMemoryBlock memory) {
        super(index, memory);
    }
}
