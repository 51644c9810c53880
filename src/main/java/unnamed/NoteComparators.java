package unnamed;

import java.util.Comparator;

/**
 * Orders of note lanes.
 */
public final class NoteComparators {
    /** Lanes by their position: channel, then key. */
    public static final Comparator BY_POSITION = (a, b) -> {
        final Lane first = (Lane) a;
        final Lane second = (Lane) b;
        final int byChannel = Integer.compare(first.getChannel(), second.getChannel());
        return byChannel != 0 ? byChannel : Integer.compare(first.getKey(), second.getKey());
    };

    private NoteComparators() {
    }
}
