package unnamed;

import com.drarovan.ramona.core.UndoableAction;
import java.util.Set;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of note editors: the editor items of the clips shown, the primary and secondary
 * selections (the secondary one is active in secondary mode), the selection model, the view
 * ranges stored per clip, and an undoable action around each edit.
 */
public abstract class NoteEditorBase {

    private final List<NoteEditorItem> items = new ArrayList<>();
    private ChainSelectionBase primary;
    private ChainSelectionBase secondary;
    private boolean secondaryMode;
    private NoteFilterMode mode = NoteFilterMode.ALL_NOTES;
    private SelectionModel selectionModel;
    private MeterSource mixerModel;
    private final ValueCell timeRange = new ValueCell();
    private final ValueCell pitchRange = new ValueCell();
    private Object selectionRange;
    private boolean active = true;
    private boolean cached;
    private UndoableAction action;
    private NoteEditorItem current;
    /** The context a selection was set to, until the items are synced with it. */
    protected Context2 pendingContext;
    /** The clips the editor follows (its selections and current clip), under the names the editor reads it by. */
    protected final NoteEditorClipModel clipModel = new NoteEditorClipModel();
    protected final NoteEditorClipModel laneTrackHelper = clipModel;
    protected final NoteEditorClipModel trackClipSelection = clipModel;

    /** The node the editor is attached under (a plug-in's parent for the plug-in editors), or null. */
    protected Object parent;

    public Object getParent() {
        return parent;
    }

    public List getItems() {
        return items;
    }

    public void addItem(NoteEditorItem item) {
        items.add(item);
        onInserted(item, items.size() - 1);
    }

    public void removeItem(NoteEditorItem item) {
        final int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            onRemoved(item, index);
        }
    }

    /** The item that shows the target, or null. */
    public NoteEditorItem findItem(PaintTarget target) {
        for (final NoteEditorItem item : items) {
            if (item.getClip() == target) {
                return item;
            }
        }
        return null;
    }

    /** Drops every item; the editor then builds them again from its clips. */
    protected void refreshItems() {
        for (int i = items.size() - 1; i >= 0; i--) {
            removeItem(items.get(i));
        }
        onReset();
    }

    public ChainSelectionBase getPrimary() {
        if (primary == null) {
            primary = createPrimarySelection();
        }
        return primary;
    }

    public ChainSelectionBase getSecondary() {
        if (secondary == null) {
            secondary = createSecondarySelection();
        }
        return secondary;
    }

    public boolean isSecondaryActive() {
        return secondaryMode;
    }

    public void setSecondaryMode(boolean secondaryMode) {
        this.secondaryMode = secondaryMode;
    }

    /** Which pitches the notes routed into this editor are mapped onto: all, or only the used and named ones. */
    public NoteFilterMode getMode() {
        return mode;
    }

    public void setMode(NoteFilterMode mode) {
        this.mode = mode;
    }

    /** Makes the selected item of the active selection the current one. */
    protected void updateCurrent() {
        current = (NoteEditorItem) (secondaryMode ? getSecondary() : getPrimary()).getSelected();
    }

    public NoteEditorItem getCurrentItem() {
        return current;
    }

    public SelectionModel getSelectionModel() {
        if (selectionModel == null) {
            selectionModel = SelectionModel.create();
        }
        return selectionModel;
    }

    public List getSelectedClips() {
        return getSelectionModel().getItems();
    }

    public void setSelection(Context2 context) {
        pendingContext = context;
    }

    public MeterSource getMixerModel() {
        if (mixerModel == null) {
            mixerModel = createMeterSource();
        }
        return mixerModel;
    }

    public Listenable getTimeRange() {
        return timeRange;
    }

    public Listenable getPitchRange() {
        return pitchRange;
    }

    public Object getSelectionRange() {
        return selectionRange;
    }

    public void setRange(Object range) {
        this.selectionRange = range;
    }

    public boolean isAllowed() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Whether the view settings are cached by the editor instead of stored on each clip. */
    public boolean isCached() {
        return cached;
    }

    protected boolean beginAction(String name, Set targets) {
        final UndoableAction a = new UndoableAction() {
        };
        if (a.begin(this, name)) {
            action = a;
            return true;
        }
        return false;
    }

    protected void commitAction() {
        if (action != null) {
            action.commit();
            action = null;
        }
    }

    /** Hook run when the state of the editor's clips changed. */
    protected void refreshState() {
    }

    /** Hook run when the view must be drawn again. */
    protected void refreshView() {
    }

    /** A settable value that tells its listeners when it changes. */
    private static final class ValueCell implements Listenable {
        private final List<EventListener> listeners = new ArrayList<>();
        private Object value;

        @Override
        public void addListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public boolean isSettable() {
            return true;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void setValue(Object value) {
            this.value = value;
        }
    }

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

    /** Sets up the selection model the editor's selection actions work on. */
    protected void createSelectionAction() {
        getSelectionModel();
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
