package unnamed;

import java.util.Set;

import com.drarovan.flt.document.core.iface.clipboard.note.NoteGroup;
/**
 * Visits only NoteStep nodes of the given owner and adds their grouped notes to the result set.
 */
class NoteCollector implements NodeVisitor {
    public NoteCollector(final NoteOwner owner, final IntMultiMap groups, final Set result) {
        this.owner = owner;
        this.groups = groups;
        this.notes = result;
    }

    public void begin(final Root root) {
    }

    public NodeVisitor accept(final Node node) {
        // Returns null for other nodes, so their subtrees are skipped.
        if (node instanceof NoteStep && ((NoteStep)node).getOwner() == owner) {
            step = (NoteStep)node;
            return this;
        }
        return null;
    }

    public VisitResult enter() {
        return VisitResult.CONTINUE;
    }

    public VisitResult visit() {
        // The step from the latest accept call is the one visited, and its index selects the note
        // group; a step with no group adds nothing.
        final int index = step.getIndex();
        final NoteGroup group = (NoteGroup)groups.get(index);
        if (group != null) {
            notes.addAll(group.getItems());
        }
        return VisitResult.CONTINUE;
    }

    public VisitResult exit() {
        return VisitResult.CONTINUE;
    }

    public void skip() {
    }

    public void leave() {
    }

    public void finish() {
    }

    public void reset() {
    }

    private NoteStep step;
    private final NoteOwner owner;
    private final IntMultiMap groups;
    private final Set notes;
}
