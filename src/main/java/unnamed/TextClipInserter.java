/*
 * Finds each note track in the slot container whose clip handle is the given clip and inserts
 * there notes from the spec carrying the text, from start to end, through the lane filter.
 */
package unnamed;

/**
 * Inserts the notes made from a text into the note track of the container that shows the given clip.
 */
class TextClipInserter {

    final AbstractSlotContainer owner;
    final ClipTarget clip;
    final String text;
    final TextSpec spec;
    final double start;
    final double end;
    final LaneFilter filter;

    TextClipInserter(final AbstractSlotContainer owner, final ClipTarget clip, final String text, final TextSpec spec, final double start,
            final double end, final LaneFilter filter) {
        this.owner = owner;
        this.clip = clip;
        this.text = text;
        this.spec = spec;
        this.start = start;
        this.end = end;
        this.filter = filter;
    }

    void execute() {
        // Each item is cast to a note track, so any other item throws ClassCastException.
        for (final Object item : owner.getItems()) {
            final NoteTrackBase track = (NoteTrackBase) item;
            // Reference identity, not equals: a distinct but equal handle gets nothing, and every
            // matching track gets the range.
            if (track.getClipHandle() == clip) {
                track.insertNoteRange(spec.withText(text), start, end, filter, MatchAnyFilter.instance(), false, false);
            }
        }
    }
}
