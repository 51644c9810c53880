package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * The index entry of a file of a file type: the type, the index that holds the entry and the
 * entry's native record.
 */
public class FileEntryBlock implements NativeBlockSpec {

    private final FileType2 type;
    private final SearchIndexManager index;
    private final NativeMemoryBlock record;

    public FileEntryBlock(final FileType2 type, final SearchIndexManager index, final NativeMemoryBlock record) {
        this.type = type;
        this.index = index;
        this.record = record;
    }
}
