package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The selected notes and events of an editor, over the list of events that the editor shows.
 * Edits go to a working set; commit, notifyChanged and the end of the outermost update publish it
 * as the selection's value. It also keeps the selected time range and the item with the focus,
 * and hands out the editors that change the selected events. This is the state behind a
 * NoteSelection.
 */
public class NoteSelectionState implements NoteSelection {

    private static boolean registered;

    private final List events;
    private final List working = new ArrayList();
    private List published = Collections.EMPTY_LIST;
    private final List preview = new ArrayList();
    private final SelectionKey current = new SelectionKey(null);
    private final FadeEditor target;
    private final LoopRegionEditor editor;
    private final EventEditor eventEditor;
    private final EditGroup editGroup;
    private ChangeTracker tracker;
    private final OwnerTarget owner;
    private final Color3 color = Color3.baseColor;
    private double start;
    private double end;
    private int updateDepth;

    public NoteSelectionState(List events, FadeEditor target, LoopRegionEditor editor, EventEditor eventEditor,
            ChangeTracker tracker, OwnerTarget owner) {
        this.events = events;
        this.target = target;
        this.editor = editor;
        this.eventEditor = eventEditor;
        this.tracker = tracker;
        this.owner = owner;
        this.editGroup = new EditGroup();
    }

    /** Called once by the module initializer, with the other selection kinds. */
    public static void register() {
        assert Assertions3.check(!registered);
        registered = true;
    }

    public void add(Object item) {
        if (item != null && !working.contains(item)) {
            working.add(item);
        }
    }

    public void remove(Object item) {
        working.remove(item);
    }

    public void select(Object item) {
        add(item);
    }

    public void deselect(Object item) {
        remove(item);
    }

    public void deselectAll() {
        clear();
    }

    public void clear() {
        working.clear();
    }

    public boolean contains(Object item) {
        return isSelected(item);
    }

    public boolean isSelected(Object item) {
        return working.contains(item);
    }

    public void addToSelection(Collection items) {
        for (Object item : items) {
            add(item);
        }
    }

    /** A null collection empties the selection. */
    public void setSelection(Collection items) {
        working.clear();
        if (items != null) {
            addToSelection(items);
        }
    }

    /** The selection accepts what it holds. */
    public boolean acceptsItem(Object item) {
        return isSelected(item);
    }

    public boolean acceptsTarget(Object target) {
        return isSelected(target);
    }

    /** Removes the selected events from the editor's events, and empties the selection. */
    public void deleteSelected() {
        if (events != null) {
            events.removeAll(working);
        }
        if (working.contains(current.getValue())) {
            current.setValue(null);
        }
        working.clear();
        commit();
    }

    public void beginUpdate() {
        updateDepth++;
    }

    public void endUpdate() {
        assert Assertions3.check(updateDepth > 0);
        if (--updateDepth == 0) {
            commit();
        }
    }

    /** Publishes the working set, unless an update is still open. */
    public void commit() {
        if (updateDepth == 0) {
            published = Collections.unmodifiableList(new ArrayList(working));
            changeNotifier.setAll(published);
        }
    }

    public void notifyChanged() {
        commit();
    }

    public void invalidate() {
        commit();
    }

    public void prepareEdit() {
        commit();
        preview.clear();
        slideAmount = null;
    }

    /** The published selection. */
    public Object getValue() {
        return published;
    }

    public boolean isActive() {
        return !published.isEmpty();
    }

    public int getCount() {
        return published.size();
    }

    public NoteSelection getSelectionState() {
        return this;
    }

    public NoteSelection selectedItems() {
        return this;
    }

    public NoteSelection getSelectedItems() {
        return this;
    }

    public NoteSelection getSelectedEvents() {
        return this;
    }

    public NoteSelection getSelectionProperty() {
        return this;
    }

    public NoteSelection getModel() {
        return this;
    }

    public Object getActiveSelection() {
        return this;
    }

    public List getSelectedNotes() {
        return new ArrayList(working);
    }

    public List getNotes() {
        return getSelectedNotes();
    }

    public int getSelectedCount() {
        return working.size();
    }

    public SelectionKey currentItem() {
        return current;
    }

    public SelectionKey getFocusedItem() {
        return current;
    }

    /** The cursor of the selection: the key of its current item. */
    @Override
    public SelectionKey getCursor() {
        return current;
    }

    public void setCurrentItem(Object item) {
        current.setValue(item);
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public void setTimeRange(double start, double end) {
        this.start = Math.min(start, end);
        this.end = Math.max(start, end);
    }

    public void setRange(double start, double end) {
        setTimeRange(start, end);
    }

    /** Items shown while a drag is under way, before it is applied. */
    public List getPreview() {
        return preview;
    }

    /** True while the event is being edited: it is among the items a drag under way shows. */
    public boolean isEditing(Object event) {
        return preview.contains(event);
    }

    public FadeEditor getTarget() {
        return target;
    }

    public LoopRegionEditor getEditor() {
        return editor;
    }

    public EventEditor getEventEditor() {
        return eventEditor;
    }

    public EditGroup getEditGroup() {
        return editGroup;
    }

    /** The tracker handed in, or the selection's own one when none was. */
    public ChangeTracker getTracker() {
        if (tracker == null) {
            tracker = ChangeTracker.newInstance();
        }
        return tracker;
    }

    /** Slides the selected items: they are shown as edited while the drag runs. */
    private final SlideSession session = new SlideSession() {
        @Override
        public void preview(final double amountInBeats) {
            slideAmount = amountInBeats;
            preview.clear();
            preview.addAll(working);
            notifyChanged();
        }

        @Override
        public void commit(final double amountInBeats) {
            for (final Object item : new ArrayList(working)) {
                SlideSession.slideContent(item, amountInBeats);
            }
            slideAmount = null;
            preview.clear();
            notifyChanged();
        }
    };

    /** The session that slides the content of the selected items. */
    public SlideSession getSession() {
        return session;
    }

    /** The beats a slide under way shows the selected items' content moved by; null while none is previewed. */
    private Double slideAmount;

    /**
     * How the selected items are shown while a slide is under way: every time moved by the previewed
     * beats, lengths kept. Null while no slide is previewed.
     */
    public TimeMapping getMode() {
        final Double amount = slideAmount;
        if (amount == null) {
            return null;
        }
        return new TimeMapping() {
            @Override
            public double warp(final double time, final double value) {
                return amount;
            }

            @Override
            public double span(final double from, final double to) {
                return to - from;
            }
        };
    }

    public OwnerTarget unwrap() {
        return owner;
    }

    public Color3 colorFor(TimelineWidget2 widget) {
        return color;
    }

    /** The published selection as a list that tells its observers of each note selected or deselected. */
    private final EditSession.TrackSelection changeNotifier = new EditSession.TrackSelection();

    public MessageList getChangeNotifier() {
        return changeNotifier;
    }

    public void addChangeListener(BooleanValue2 listener) {
        changeNotifier.addListener(listener);
    }

    public void removeChangeListener(BooleanValue2 listener) {
        changeNotifier.removeListener(listener);
    }

    /** The selection that notes inserted for it join (NoteClip.insertNote): this selection. */
    public NoteSelection getSelectionContext() {
        return this;
    }

    /** The context of an edit made on the selection: its owner, with the selection as the edit's state. */
    public com.drarovan.ramona.core.EditContext getEditContext() {
        return new com.drarovan.ramona.core.EditContext(owner, this);
    }
}
