package unnamed;

import com.drarovan.flt.library.metadata.master.MetadataCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The content creators the library knows, in the order they were added.
 */
public class CreatorList {

    private final List<MetadataCreator> entries = new ArrayList<>();

    public synchronized void add(MetadataCreator creator) {
        entries.add(creator);
    }

    public synchronized List getEntries() {
        return Collections.unmodifiableList(new ArrayList<>(entries));
    }

    /** Adds the entries, in their order, to the given list. */
    public synchronized void collectInto(ArrayList list) {
        list.addAll(entries);
    }
}
