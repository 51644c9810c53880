package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * An entry of the search index of a library location that holds the metadata of a clip.
 */
public class ClipsIndexEntry extends MetadataReader implements MetadataBlock, MetadataHandler {

    private final LibraryLocationIndex index;
    private final NativeMemoryBlock memory;

    public ClipsIndexEntry(LibraryLocationIndex index, NativeMemoryBlock memory) {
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
