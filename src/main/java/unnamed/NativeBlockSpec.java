package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * A block of a native search index: the index it belongs to and the memory it is read from.
 */
public abstract class NativeBlockSpec implements NativeBlockBase {

    private final SearchIndexManager index;
    private final NativeMemoryBlock memory;

    protected NativeBlockSpec(SearchIndexManager index, NativeMemoryBlock memory) {
        this.index = index;
        this.memory = memory;
    }

    public SearchIndexManager getIndex() {
        return index;
    }

    public NativeMemoryBlock getMemory() {
        return memory;
    }
}
