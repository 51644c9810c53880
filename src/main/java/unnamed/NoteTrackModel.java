package unnamed;

/**
 * The track model of a note track, as the note editors hand it on: the note lane of its channel
 * and key on its track, where inserted notes go.
 */
public abstract class NoteTrackModel extends NoteLane implements WarpMode2 {

    protected NoteTrackModel(final int channel, final int key, final Track3 track) {
        super(channel, key, track);
    }

    /** The clip source of the track's clips; TimelineContext's parent-derived default does not apply to a track model. */
    @Override
    public abstract ClipSource getSource();
}
