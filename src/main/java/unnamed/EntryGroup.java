package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of named entries, kept as an observable list value.
 */
public class EntryGroup {

    private final ObservableList entries = new ObservableList();

    /** The entries of the group; its value is the list of them. */
    public ObservableList entries() {
        return entries;
    }
}
