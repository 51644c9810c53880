package unnamed;

import java.util.List;

/**
 * The undo steps of edits made on the notes of a clip: the edit is done first, then recorded here
 * under its name.
 */
public final class ClipEdits {
    private ClipEdits() {
    }

    /**
     * Records the move of the notes (already made) as one undo step in the history; the ranges are
     * the spans the move touched. A preview records nothing, nor does a move that touched none.
     */
    public static void recordMove(final History history, final Track2 track, final List notes,
                                  final List<LaneParams> ranges, final boolean preview) {
        if (preview || history == null || notes.isEmpty() || ranges.isEmpty()) {
            return;
        }
        history.record(notes.size() == 1 ? "Move Note" : "Move Notes");
    }

    /** Records the removal of the notes (already taken out of their clip) as one undo step of the project. */
    public static void removeSelected(final Project project, final List notes, final Object source) {
        if (project == null || notes.isEmpty()) {
            return;
        }
        project.recordUndoStep(notes.size() == 1 ? "Delete Note" : "Delete Notes");
    }
}
