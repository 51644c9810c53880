package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import java.util.Collection;
import java.util.List;

/**
 * The selected notes and events of an editor, over the list of events that the editor shows.
 * Each member hands on to the selection state (getSelectionState); NoteSelectionState keeps that
 * state and answers them itself.
 */
public interface NoteSelection extends SlideTarget {

    /** Called once by the module initializer, with the other selection kinds. */
    static void register() {
        NoteSelectionState.register();
    }

    /** The state that keeps this selection. */
    NoteSelection getSelectionState();

    default void add(Object item) {
        getSelectionState().add(item);
    }

    default void remove(Object item) {
        getSelectionState().remove(item);
    }

    default void select(Object item) {
        getSelectionState().select(item);
    }

    default void deselect(Object item) {
        getSelectionState().deselect(item);
    }

    default void deselectAll() {
        getSelectionState().deselectAll();
    }

    default void clear() {
        getSelectionState().clear();
    }

    default boolean contains(Object item) {
        return getSelectionState().contains(item);
    }

    default boolean isSelected(Object item) {
        return getSelectionState().isSelected(item);
    }

    default void addToSelection(Collection items) {
        getSelectionState().addToSelection(items);
    }

    /** A null collection empties the selection. */
    default void setSelection(Collection items) {
        getSelectionState().setSelection(items);
    }

    /** The selection accepts what it holds. */
    default boolean acceptsItem(Object item) {
        return getSelectionState().acceptsItem(item);
    }

    default boolean acceptsTarget(Object target) {
        return getSelectionState().acceptsTarget(target);
    }

    /** Removes the selected events from the editor's events, and empties the selection. */
    default void deleteSelected() {
        getSelectionState().deleteSelected();
    }

    default void beginUpdate() {
        getSelectionState().beginUpdate();
    }

    default void endUpdate() {
        getSelectionState().endUpdate();
    }

    /** Publishes the working set, unless an update is still open. */
    default void commit() {
        getSelectionState().commit();
    }

    default void notifyChanged() {
        getSelectionState().notifyChanged();
    }

    default void invalidate() {
        getSelectionState().invalidate();
    }

    default void prepareEdit() {
        getSelectionState().prepareEdit();
    }

    /** The published selection. */
    default Object getValue() {
        return getSelectionState().getValue();
    }

    default boolean isActive() {
        return getSelectionState().isActive();
    }

    /** Whether the item is selected while the selection is active. */
    /** The selection's cursor: the key of its current item. */
    default SelectionKey getCursor() {
        return getSelectionState().getCursor();
    }

    default boolean isActive(Object item) {
        return isActive() && isSelected(item);
    }

    default int getCount() {
        return getSelectionState().getCount();
    }

    default NoteSelection selectedItems() {
        return getSelectionState().selectedItems();
    }

    default NoteSelection getSelectedItems() {
        return getSelectionState().getSelectedItems();
    }

    default NoteSelection getSelectedEvents() {
        return getSelectionState().getSelectedEvents();
    }

    default NoteSelection getSelectionProperty() {
        return getSelectionState().getSelectionProperty();
    }

    default NoteSelection getModel() {
        return getSelectionState().getModel();
    }

    default Object getActiveSelection() {
        return getSelectionState().getActiveSelection();
    }

    default List getSelectedNotes() {
        return getSelectionState().getSelectedNotes();
    }

    default List getNotes() {
        return getSelectionState().getNotes();
    }

    default int getSelectedCount() {
        return getSelectionState().getSelectedCount();
    }

    default SelectionKey currentItem() {
        return getSelectionState().currentItem();
    }

    default SelectionKey getFocusedItem() {
        return getSelectionState().getFocusedItem();
    }

    default void setCurrentItem(Object item) {
        getSelectionState().setCurrentItem(item);
    }

    default double getStart() {
        return getSelectionState().getStart();
    }

    default double getEnd() {
        return getSelectionState().getEnd();
    }

    default void setTimeRange(double start, double end) {
        getSelectionState().setTimeRange(start, end);
    }

    default void setRange(double start, double end) {
        getSelectionState().setRange(start, end);
    }

    /** Items shown while a drag is under way, before it is applied. */
    default List getPreview() {
        return getSelectionState().getPreview();
    }

    /** True while the event is being edited: it is among the items a drag under way shows. */
    default boolean isEditing(Object event) {
        return getSelectionState().isEditing(event);
    }

    default FadeEditor getTarget() {
        return getSelectionState().getTarget();
    }

    default LoopRegionEditor getEditor() {
        return getSelectionState().getEditor();
    }

    default EventEditor getEventEditor() {
        return getSelectionState().getEventEditor();
    }

    default EditGroup getEditGroup() {
        return getSelectionState().getEditGroup();
    }

    default ChangeTracker getTracker() {
        return getSelectionState().getTracker();
    }

    /** The session that slides the selected items' content (a slide-content drag previews and commits through it). */
    default SlideSession getSession() {
        return getSelectionState().getSession();
    }

    /** How the selected items are shown moved while a slide is under way; null while none is. */
    default TimeMapping getMode() {
        return getSelectionState().getMode();
    }

    default OwnerTarget unwrap() {
        return getSelectionState().unwrap();
    }

    default Color3 colorFor(TimelineWidget2 widget) {
        return getSelectionState().colorFor(widget);
    }

    default MessageList getChangeNotifier() {
        return getSelectionState().getChangeNotifier();
    }

    /** Attaches an observer of the selected items; it first hears of the items already selected. */
    default void addChangeListener(BooleanValue2 listener) {
        getSelectionState().addChangeListener(listener);
    }

    default void removeChangeListener(BooleanValue2 listener) {
        getSelectionState().removeChangeListener(listener);
    }

    /** The selection that notes inserted for it join (NoteClip.insertNote): this selection. */
    default NoteSelection getSelectionContext() {
        return getSelectionState().getSelectionContext();
    }

    /** The context of an edit made on the selection: its owner, with the selection as the edit's state. */
    default com.drarovan.ramona.core.EditContext getEditContext() {
        return getSelectionState().getEditContext();
    }

}
