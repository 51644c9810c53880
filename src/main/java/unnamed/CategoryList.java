package unnamed;

import com.drarovan.flt.library.metadata.master.MetadataCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The metadata categories the library knows, in the order they were added.
 */
public class CategoryList {

    private final List<MetadataCategory> entries = new ArrayList<>();

    public synchronized void add(MetadataCategory category) {
        entries.add(category);
    }

    public synchronized List getEntries() {
        return Collections.unmodifiableList(new ArrayList<>(entries));
    }

    /** Adds the entries, in their order, to the given list. */
    public synchronized void collectInto(ArrayList list) {
        list.addAll(entries);
    }
}
