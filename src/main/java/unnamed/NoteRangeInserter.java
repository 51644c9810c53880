/*
 * Captures the arguments of a note range insertion when it is made, and later replays them on
 * whatever note track the owner holds as current when execute runs.
 */
package unnamed;

/**
 * Inserts a drawn note range into the container's current note track.
 */
class NoteRangeInserter {

    final AbstractSlotContainer owner;
    final NoteDraft draft;
    final double start;
    final double end;
    final LaneFilter filter;
    final LaneFilter targetFilter;
    final boolean select;
    final boolean replace;

    NoteRangeInserter(final AbstractSlotContainer owner, final NoteDraft draft, final double start, final double end, final LaneFilter filter,
            final LaneFilter targetFilter, final boolean select, final boolean replace) {
        this.owner = owner;
        this.draft = draft;
        this.start = start;
        this.end = end;
        this.filter = filter;
        this.targetFilter = targetFilter;
        this.select = select;
        this.replace = replace;
    }

    void execute() {
        // The track is looked up at execution, not at construction, so a change of the current
        // item in between sends the insert to the new track.
        final NoteTrackBase item = owner.getCurrentItem();
        // With no current track the insert is dropped without notice.
        if (item != null) {
            item.insertNoteRange(draft, start, end, filter, targetFilter, select, replace);
        }
    }
}
