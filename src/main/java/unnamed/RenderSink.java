package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Where an edit reports what it makes and selects: the notes it selected, the selection of the
 * editor it works in, and the clips and points it adds. Updates can nest; the editor refreshes when
 * the outermost one ends.
 */
public abstract class RenderSink implements NoteSet, RenderCheck {
    /** The notes (clip elements) selected through this sink. */
    public final Set noteSet = new LinkedHashSet();

    /** The nodes of the notes an expression behaviour collected through this sink. */
    public final Set collected = new LinkedHashSet();

    private int updateDepth;

    protected RenderSink() {
    }

    /** How many notes are selected through this sink. */
    public int getCount() {
        return this.noteSet.size();
    }

    public List getNotes() {
        return new ArrayList(this.noteSet);
    }

    public void beginUpdate() {
        this.updateDepth++;
    }

    public void endUpdate() {
        assert this.updateDepth > 0;
        if (--this.updateDepth == 0) {
            onUpdated();
        }
    }

    public boolean isUpdating() {
        return this.updateDepth > 0;
    }

    /** Called when the outermost update ends. */
    protected abstract void onUpdated();

    public abstract Object getOwner();

    public abstract Object getSelector();

    public abstract Object getEditor();

    public abstract SelectionState getSelectionState();

    public abstract TimeRange getTimeRange();

    public abstract double getZoom();

    /** Selects the object, replacing the selection unless it is additive. */
    public abstract void select(Context2 context);

    public abstract void selectAll(List items);

    public abstract void addToSelection(Context2 context);

    /** Told about a note the edit added. */
    public abstract void onAdded(Object note);

    public abstract void onClipInserted(ClipEditorBase clip);

    /** Told about a range the edit reaches, from start to end. */
    public abstract void accept(double start, double end);
}
