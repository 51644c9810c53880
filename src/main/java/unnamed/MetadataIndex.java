package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

/**
 * An index of the metadata of files: loaded from files, listed, and watched for new entries.
 */
public interface MetadataIndex {

    /** Reads the metadata of the file into the index. */
    void load(File file);

    List getEntries();

    /** Hands the consumer every entry, now and as entries are added. */
    void subscribe(Consumer listener);

    /** The entries filed under the key, in the comparator's order. */
    List listSorted(Object key, Comparator order);

    /** The entry of the file, or null. */
    Object get(Object file) throws IOException;
}
