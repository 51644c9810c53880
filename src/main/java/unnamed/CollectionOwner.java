package unnamed;

import com.drarovan.ramona.core.MessageWriter;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Owner of a collection of items that an edit touches; it writes the items into the edit's
 * message.
 */
class CollectionOwner {

    /**
     * Writes the items: in list order when ordered, otherwise each distinct item once.
     */
    void writeItems(final MessageWriter writer, final List items, final boolean ordered) {
        final Iterable values = ordered ? items : new LinkedHashSet(items);
        for (final Object item : values)
            writer.write(item);
    }

    /** The entry the edit listeners of the collection call. */
    static void access$1700(final CollectionOwner owner, final MessageWriter writer, final List items, final boolean ordered) {
        owner.writeItems(writer, items, ordered);
    }
}
