package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The clip content of a track: the clips on its timeline and in its launcher slots, each of them an
 * editor of its own notes and lanes.
 */
public final class TrackContent {

    private final Track2 track;

    public TrackContent(final Track2 track) {
        assert Asserts.check(track != null);
        this.track = track;
    }

    /** The clip editors of the track, read from the track each time. */
    public Editors getEditors() {
        return new Editors((List) track.allStream().collect(Collectors.toList()));
    }

    /** The clip editors of a track: timeline clips first, then the clips of the launcher slots. */
    public static final class Editors {

        private final List editors;

        Editors(final List editors) {
            this.editors = editors;
        }

        public List getAll() {
            return Collections.unmodifiableList(editors);
        }
    }
}
