package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * A view of an entry of a preset search index over the index's memory.
 */
public abstract class IndexView implements NativeBlockSpec, IndexReader {
    private final SearchIndexManager index;
    private final NativeMemoryBlock memory;


    protected IndexView(SearchIndexManager index, NativeMemoryBlock memory) {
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
