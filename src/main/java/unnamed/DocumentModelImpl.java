package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.LibraryMetadata;
import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The document model that the object factory makes for a project environment: the content of a
 * document (the root object its data holds), where it is stored, its items and their selection,
 * the current item and the cursor, and the entries its menu lists. Selection actions move through
 * the items; the loop runs over all items and wraps around at the end.
 */
public class DocumentModelImpl implements DocumentModel {

    private final ProjectManager environment;
    private Object root;
    private LocalFileLocation location;
    private LibraryMetadata metadata;
    private final List<ValueResolver> items = new ArrayList<>();
    private final List<ValueResolver> selection = new ArrayList<>();
    private final List<MenuSelection> menuEntries = new ArrayList<>();
    private ValueResolver current;
    private Context2 selectedContext;
    private boolean editing;
    private final DoubleProperty cursorPosition = new DoubleProperty(0.0);
    private final DoubleProperty selectionRange = new DoubleProperty(0.0);
    private final DoubleProperty loopRange = new DoubleProperty(0.0);

    public DocumentModelImpl(final ProjectManager environment) {
        assert Assert.check(environment != null);
        this.environment = environment;
        updateRanges();
    }

    // Document model

    @Override
    public void loadFrom(final DocumentData data, final boolean replace) {
        assert Assert.check(data != null);
        if (replace) {
            root = data.getRoot();
            items.clear();
            selection.clear();
            current = null;
            selectedContext = null;
            updateRanges();
        } else if (root == null) {
            root = data.getRoot();
        }
    }

    @Override
    public void setLocation(final LocalFileLocation location, final LibraryMetadata metadata) {
        this.location = location;
        this.metadata = metadata;
    }

    /** The document's content as a project, when the root object it holds is one. */
    @Override
    public ProjectDocument getProjectDocument() {
        return root instanceof ProjectDocument ? (ProjectDocument) root : null;
    }

    @Override
    public ProjectDocument getDocument() {
        return getProjectDocument();
    }

    @Override
    public TypedNode getNode() {
        return root instanceof TypedNode ? (TypedNode) root : null;
    }

    /** The root object of the content when it is a context, else this document. */
    @Override
    public Context2 getRootObject() {
        return root instanceof Context2 ? (Context2) root : this;
    }

    @Override
    public boolean isPlaying() {
        return root instanceof ClipItem && ((ClipItem) root).isPlaying();
    }

    /** The cursor's position. */
    @Override
    public double getPosition() {
        final Object value = cursorPosition.getValue();
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    /** A document with the same content, location and items, its cursor at position; a document has no lanes to place it on and is always enabled. */
    @Override
    public Object copyAt(final double position, final int lane, final boolean enabled) {
        final DocumentModelImpl copy = new DocumentModelImpl(environment);
        copy.root = root;
        copy.location = location;
        copy.metadata = metadata;
        copy.items.addAll(items);
        copy.menuEntries.addAll(menuEntries);
        copy.cursorPosition.set(Double.valueOf(position));
        copy.updateRanges();
        return copy;
    }

    // The menu model

    @Override
    public Context2 getContext() {
        return this;
    }

    @Override
    public Context2 asContext() {
        return this;
    }

    @Override
    public Context2 toContext() {
        return this;
    }

    /** The entries the menu lists, in the order they were added. */
    @Override
    public List getItems() {
        return Collections.unmodifiableList(menuEntries);
    }

    @Override
    public void addItems(final MenuContext context, final MenuSelection[] entries) {
        menuEntries.addAll(Arrays.asList(entries));
    }

    /** The track the selection was last moved onto, else the content's root. */
    @Override
    public Context2 getCurrentTrackContext() {
        return selectedContext != null ? selectedContext : getRootObject();
    }

    @Override
    public Context2 getSelectedTrackContext() {
        return selectedContext;
    }

    /** The selected items. */
    @Override
    public Object getSelectionModel() {
        return Collections.unmodifiableList(selection);
    }

    @Override
    public Listenable getCursorPosition() {
        return cursorPosition;
    }

    /** The indices of the first and last selected items, as an int pair; -1 with no selection. */
    @Override
    public Listenable getSelectionRangeView() {
        return selectionRange;
    }

    /** The indices of the first and last item, the range the loop runs over. */
    @Override
    public Listenable getLoopRangeView() {
        return loopRange;
    }

    /** An edit started by adding or renaming items that finishEdit has not ended. */
    @Override
    public boolean hasPendingEdits() {
        return editing;
    }

    @Override
    public boolean hasDeviceChain() {
        final TypedNode node = getNode();
        return node != null && node.getDeviceChain() != null;
    }

    /** The track's content that can be pasted: the track itself when it is such content. */
    @Override
    public Session findFilter(final Context2 track) {
        return track == null ? null : (Session) track.getFacet(Session.class);
    }

    @Override
    public String describeTrack(final Context2 track, final boolean withDetails) {
        if (track == null) {
            return "";
        }
        final String name = String.valueOf(track);
        return withDetails ? name + " (" + track.getClass().getSimpleName() + ")" : name;
    }

    // Items and selection

    @Override
    public ValueResolver getFirstItem() {
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public ValueResolver getLastItem() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** The item after the current one; with includeCurrent, the first item when there is no current one. */
    @Override
    public ValueResolver getNextItem(final boolean includeCurrent) {
        final int index = items.indexOf(current);
        if (index < 0) {
            return includeCurrent ? getFirstItem() : null;
        }
        return index + 1 < items.size() ? items.get(index + 1) : null;
    }

    /** The current item; without includeCurrent only when it is not selected already. */
    @Override
    public ValueResolver getCurrentItem(final boolean includeCurrent) {
        if (current == null || !includeCurrent && selection.contains(current)) {
            return null;
        }
        return current;
    }

    @Override
    public ValueResolver getPreviousItem() {
        final int index = items.indexOf(current);
        return index > 0 ? items.get(index - 1) : null;
    }

    /** The item after the current one, going round to the first after the last. */
    @Override
    public ValueResolver getLoopItem() {
        if (items.isEmpty()) {
            return null;
        }
        final int index = items.indexOf(current);
        return items.get((index + 1) % items.size());
    }

    /** The first item of the selected range. */
    @Override
    public ValueResolver getRangeStart() {
        final int[] range = (int[]) selectionRange.getValue();
        return range[0] < 0 ? null : items.get(range[0]);
    }

    /** The last item of the selected range. */
    @Override
    public ValueResolver getRangeEnd() {
        final int[] range = (int[]) selectionRange.getValue();
        return range[1] < 0 ? null : items.get(range[1]);
    }

    @Override
    public ValueResolver getFirstSelectedItem() {
        return selection.isEmpty() ? null : selection.get(0);
    }

    @Override
    public ValueResolver getLastSelectedItem() {
        return selection.isEmpty() ? null : selection.get(selection.size() - 1);
    }

    /** The selection moves onto the context: the items are no longer selected. */
    @Override
    public void selectContext(final Context2 context) {
        selection.clear();
        selectedContext = context;
        updateRanges();
    }

    /** Adds the item to the document when it is new and to the selection; an edit is pending until finishEdit. */
    @Override
    public void addItem(final ValueResolver item) {
        if (!items.contains(item)) {
            items.add(item);
        }
        if (!selection.contains(item)) {
            selection.add(item);
        }
        editing = true;
        updateRanges();
    }

    /** Makes the item the current one, and moves the cursor to its place. */
    @Override
    public void prepareItem(final ValueResolver item) {
        current = item;
        final int index = items.indexOf(item);
        if (index >= 0) {
            cursorPosition.set(Double.valueOf(index));
        }
    }

    /** Puts the new item in the old one's place, in the document and in the selection. */
    @Override
    public void replaceItem(final ValueResolver oldItem, final ValueResolver newItem) {
        replaceIn(items, oldItem, newItem);
        replaceIn(selection, oldItem, newItem);
        if (current == oldItem) {
            current = newItem;
        }
        updateRanges();
    }

    @Override
    public void finishEdit() {
        editing = false;
    }

    @Override
    public void clearSelection() {
        selection.clear();
        updateRanges();
    }

    // Edits of the selection

    /** Items are pasted after the current one, so there must be one. */
    @Override
    public boolean canPasteItems() {
        return current != null;
    }

    @Override
    public boolean canDeleteItems() {
        return !selection.isEmpty();
    }

    /** Only part of the items can move among the others. */
    @Override
    public boolean canMoveItems() {
        return !selection.isEmpty() && selection.size() < items.size();
    }

    @Override
    public void deleteSelectedItems() {
        items.removeAll(selection);
        if (selection.contains(current)) {
            current = null;
        }
        selection.clear();
        updateRanges();
    }

    /** Each selected item is put once more after the last selected one, in order. */
    @Override
    public void duplicateSelectedItems() {
        if (selection.isEmpty()) {
            return;
        }
        final int index = items.lastIndexOf(getLastSelectedItem());
        items.addAll(index + 1, new ArrayList<>(selection));
        updateRanges();
    }

    /** Starts the edit of the selected items' name; finishEdit ends it. */
    @Override
    public void renameSelected() {
        if (!selection.isEmpty()) {
            editing = true;
        }
    }

    @Override
    public String toString() {
        return location != null ? location.getFile().getName() : "document";
    }

    private static void replaceIn(final List<ValueResolver> list, final ValueResolver oldItem, final ValueResolver newItem) {
        final int index = list.indexOf(oldItem);
        if (index < 0) {
            return;
        }
        if (list.contains(newItem)) {
            list.remove(index);
        } else {
            list.set(index, newItem);
        }
    }

    /** The range views follow the selection and the items. */
    private void updateRanges() {
        int first = -1;
        int last = -1;
        for (final ValueResolver item : selection) {
            final int index = items.indexOf(item);
            if (index >= 0) {
                first = first < 0 ? index : Math.min(first, index);
                last = Math.max(last, index);
            }
        }
        selectionRange.set(new int[] {first, last});
        loopRange.set(new int[] {items.isEmpty() ? -1 : 0, items.size() - 1});
    }
}
