package unnamed;

import java.util.Comparator;

/**
 * Orders of lanes.
 */
public final class LaneComparators {
    /** Orders lanes (of clips and of tracks) by their key. */
    public static final Comparator BY_KEY = (first, second) -> Integer.compare(((NoteTemplate) first).getKey(), ((NoteTemplate) second).getKey());

    private LaneComparators() {
    }
}
