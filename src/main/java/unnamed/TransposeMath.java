package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Pitch arithmetic for transposing notes within a set of allowed pitches.
 */
public final class TransposeMath {
    private TransposeMath() {
    }

    /** The distinct pitches of the notes, lowest first. */
    public static List keysOf(final List notes) {
        final TreeSet<Integer> keys = new TreeSet<>();
        for (final InstrumentNote note : (List<InstrumentNote>) notes) {
            keys.add(note.getPitch());
        }
        return new ArrayList<>(keys);
    }

    /**
     * Maps each key to the pitch it moves to when the allowed pitches are stepped through so that
     * rootNote lands on lastNote. A key between allowed pitches keeps its distance to the allowed
     * pitch below it; steps past either end stop at that end.
     */
    public static Map buildMapping(final List keys, final List allowedNotes, final int rootNote, final int lastNote) {
        final List<Integer> allowed = (List<Integer>) allowedNotes;
        final int steps = allowed.indexOf(lastNote) - allowed.indexOf(rootNote);
        final Map<Integer, Integer> mapping = new HashMap<>();
        for (final Integer key : (List<Integer>) keys) {
            int index = 0;
            for (int i = 0; i < allowed.size(); i++) {
                if (allowed.get(i) <= key) {
                    index = i;
                }
            }
            final int target = Math.max(0, Math.min(allowed.size() - 1, index + steps));
            mapping.put(key, allowed.get(target) + (key - allowed.get(index)));
        }
        return mapping;
    }
}
