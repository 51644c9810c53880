package unnamed;

import java.util.Collection;

/**
 * Commits note selection actions: the notes an action acts on become the notes selected through
 * its render sink, in one update.
 */
final class NoteActions {

    private NoteActions() {
    }

    /**
     * Selects the action's notes through the sink, the target note with them. An action that is not
     * an additive operation replaces the sink's selection; one that is adds to it.
     */
    static void apply(final RenderSink sink, final ActionContext context, final Collection items,
            final SelectableItem target, final NoteSelectionActionBase action) {
        sink.beginUpdate();
        try {
            if (!action.isOperation()) {
                sink.noteSet.clear();
            }
            for (final Object item : items) {
                if (sink.noteSet.add(item)) {
                    sink.onAdded(item);
                }
            }
            if (target != null && sink.noteSet.add(target)) {
                sink.onAdded(target);
            }
        } finally {
            sink.endUpdate();
        }
    }
}
