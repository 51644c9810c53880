package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
/**
 * The kind of a search index: its name, the name of the format its entries are stored in, and
 * the header value a new index file starts with.
 */
public interface IndexType {

    String getName();

    default String getFormatName() {
        return getName();
    }

    default Object getDefaultValue() {
        return "";
    }

    NativeBlockBase create(SearchIndexManager manager, NativeMemoryBlock ref);
}
