package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.TreeOps;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Base of note editors: the primary and secondary selections, the editor items and the lanes they show.
 */
public abstract class NoteEditorBase {

    protected abstract boolean isWrapping();

    protected abstract ChainSelectionBase createPrimarySelection();

    protected abstract ChainSelectionBase createSecondarySelection();

    public abstract MeterSource createMeterSource();

    public abstract Context2 unwrap(Context2 context);

    public abstract List filterLanes(LaneFilter filter);

    public abstract boolean isVisible(Context2 context);

    public abstract boolean isLocked(Context2 context);

    public abstract Listenable getTrackSelection();

    public abstract Listenable getClipSelection();

    protected abstract int insertionIndex(Group group, List list, LaneFilter filter);

    public void onInserted(NoteEditorItem item, int i) {
    }

    protected void onRemoved(NoteEditorItem item, int i) {
    }

    protected void onReset() {
    }

    public void onGroupAdded(Group group) {
    }

    public void onGroupRemoved() {
    }

    public abstract Listenable getSelectionListenable(Context2 context);

    public abstract Listenable getItemSelection(Context2 context);

    public abstract int[] getIndices(Context2 context);

    public abstract void setIndices(Context2 context, int[] is);

    public abstract void setIndex(Context2 context, int i);

    public abstract void setState(Context2 context, int i);

    public abstract Track2 getTrack(Group group);

    protected abstract void eraseRange(double d, double d2, Group group, int i, int i2);

    public abstract NoteSelection getSelection();

    public abstract EditorTool[] getEditorTools();

    protected void createSelectionAction() {
    }

    protected abstract SelectionPart createPart(ChainSelectionBase selection);

    protected abstract NoteEditorItem findItemFor(ClipEditorBase clip);

    protected abstract void selectItems(List list);

    protected void onAction(EditAction action) {
    }

    public void onDetach() throws InvariantFailedException {
    }

    public abstract Group toGroup(Object o);

    public abstract Context2 toContext(Object o);
}
