package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Selects notes of a clip and finds their neighbours.
 */
public abstract class NoteSelectorBase {

    public abstract UndoHelper getUndoHelper();

    protected abstract com.drarovan.ramona.core.Context2 toCoreNote(ClipElement element);

    public abstract boolean containsNote(RenderSink sink, ClipElement element);

    /** Hook run when an item leaves the set; subclasses keep their own records of it. */
    protected void removeFromSet(NoteSet target, com.drarovan.ramona.core.Group item) {
    }

    /** Hook run when an item joins the set; subclasses keep their own records of it. */
    protected void addToSet(NoteSet target, com.drarovan.ramona.core.Group item) {
    }

    /**
     * The first and last time of the notes in the list (note handles), or null when it holds
     * none.
     */
    protected double[] findSelectionRange(List list) {
        double[] range = null;
        for (final Object item : list) {
            if (item instanceof NoteHandle) {
                final double t = ((NoteHandle) item).getElement().getTime();
                if (range == null) {
                    range = new double[] { t, t };
                } else {
                    range[0] = Math.min(range[0], t);
                    range[1] = Math.max(range[1], t);
                }
            }
        }
        return range;
    }

    public abstract void collectNotesBetween(NoteSet target, ItemHandle first, ItemHandle second, Collection collection);

    protected abstract void collectNotes(com.drarovan.ramona.core.Group group, Set set, boolean flag);

    public abstract Session createSelection(List list, com.drarovan.ramona.core.Group item, double offset, SelectionContext context);

    public abstract void moveNotes(RenderSink sink, List list, double offset);

    public abstract boolean canAccept(Collection collection, NoteSet target);

    public abstract void scrollNotes(List list, double x, double y, RenderSink sink);

    public abstract boolean allowsOverlap();

    public abstract int[] getIndices(SelectionMap map, ClipEditorBase editor);

    public abstract com.drarovan.ramona.core.Group getPreviousNeighbor(com.drarovan.ramona.core.Group item);

    public abstract com.drarovan.ramona.core.Group getNextNeighbor(com.drarovan.ramona.core.Group item);
}
