package unnamed;

import java.util.Comparator;

/**
 * Orders of note lanes.
 */
public final class NoteComparators {
    /** Lanes (of clips and of tracks) by their position: channel, then key. */
    public static final Comparator BY_POSITION = (a, b) -> {
        final NoteTemplate first = (NoteTemplate) a;
        final NoteTemplate second = (NoteTemplate) b;
        final int byChannel = Integer.compare(first.getChannel(), second.getChannel());
        return byChannel != 0 ? byChannel : Integer.compare(first.getKey(), second.getKey());
    };

    private NoteComparators() {
    }
}
