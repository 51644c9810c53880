/*
 * Captures an insertion of the notes made from a text between a start and an end position. It
 * performs the insertion later, on the container's current item, when execute runs.
 */
package unnamed;

/**
 * Inserts the notes made from a text into the container's current note track.
 */
class TextInserter {

    final AbstractSlotContainer owner;
    final String text;
    final TextSpec spec;
    final double start;
    final double end;

    TextInserter(final AbstractSlotContainer owner, final String text, final TextSpec spec, final double start, final double end) {
        this.owner = owner;
        this.text = text;
        this.spec = spec;
        this.start = start;
        this.end = end;
    }

    /**
     * Does nothing when the container has no current item. Otherwise the spec is given the text,
     * and both filter arguments are match-any filters.
     */
    void execute() {
        final NoteTrackBase item = owner.getCurrentItem();
        if (item != null) {
            item.insertNoteRange(spec.withText(text), start, end, MatchAnyFilter.instance(), MatchAnyFilter.instance(), false, false);
        }
    }
}
