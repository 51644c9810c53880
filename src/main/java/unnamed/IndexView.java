package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * A view of an entry of a preset search index over the index's memory.
 */
public abstract class IndexView extends NativeBlockSpec implements IndexReader {

    protected IndexView(SearchIndexManager index, NativeMemoryBlock memory) {
        super(index, memory);
    }
}
