package unnamed;

/**
 * Makes the clips that the clip launcher's slots hold: note clips of an instrument, as
 * ArrangerClip.create makes audio clips.
 */
public final class LauncherClipFactory {

    private LauncherClipFactory() {
    }

    /** A new note clip from start to end, not yet in a slot. */
    public static LauncherClip create(double start, double end) {
        NoteLauncherClip clip = new NoteLauncherClip();
        clip.init(start, end);
        return clip;
    }

    /** A launcher clip of instrument notes. */
    static final class NoteLauncherClip extends LauncherClip {

        void init(double start, double end) {
            initRange(start, end, null);
        }

        @Override
        public LaneModel getTrackType() {
            return LaneModel.INSTRUMENT;
        }

        @Override
        public EntryKey getTrackInfo() {
            return EntryKey.INSTRUMENT;
        }

        /** The notes of the clip's content; none while it has no content. */
        @Override
        public int getNoteCount() {
            final GroupTrack2 content = getContent();
            return content == null ? 0 : content.asNoteStore().getNoteList().size();
        }
    }
}
