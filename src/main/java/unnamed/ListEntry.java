package unnamed;

import java.util.Comparator;

/**
 * An entry a collector meets while going through a list of items: its name and rank.
 */
public interface ListEntry {
    /** By rank, then by name without case. */
    Comparator<ListEntry> ORDER = Comparator.comparingInt(ListEntry::getRank)
            .thenComparing(ListEntry::getName, String.CASE_INSENSITIVE_ORDER);

    String getName();

    int getRank();
}
