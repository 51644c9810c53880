/*
 * Holds one insertion of drawn notes (the draft, a start and end, a lane filter and select and
 * replace flags) and passes it unchanged to every matching note track.
 */
package unnamed;

/**
 * Inserts drawn notes into the note track of the container that shows the given clip.
 */
class NoteWithFilterInserter {

    final AbstractSlotContainer owner;
    final ClipTarget clip;
    final NoteDraft draft;
    final double start;
    final double end;
    final LaneFilter filter;
    final boolean select;
    final boolean replace;

    NoteWithFilterInserter(final AbstractSlotContainer owner, final ClipTarget clip, final NoteDraft draft, final double start, final double end,
            final LaneFilter filter, final boolean select, final boolean replace) {
        this.owner = owner;
        this.clip = clip;
        this.draft = draft;
        this.start = start;
        this.end = end;
        this.filter = filter;
        this.select = select;
        this.replace = replace;
    }

    /**
     * Casts every item of the owner to NoteTrackBase, so any other kind of item throws a
     * ClassCastException. Tracks are matched to the clip by identity (==), not equals. With no
     * match nothing is inserted; with two matches both tracks get the notes.
     */
    void execute() {
        for (final Object item : owner.getItems()) {
            final NoteTrackBase track = (NoteTrackBase) item;
            if (track.getClipHandle() == clip) {
                // The caller's lane filter goes in first, then MatchAnyFilter as the second
                // filter.
                track.insertNoteRange(draft, start, end, filter, MatchAnyFilter.instance(), select, replace);
            }
        }
    }
}
