/*
 * Holds an ordered list of timeline items mirrored into two parts, marked and unmarked, plus a
 * list of slots whose contents build the widgets that show the items. The parts are filled after
 * loading or reading and kept in step on each insert and removal, which also moves the current
 * track; validate checks them against the item list when assertions are enabled. The widget
 * builders pick a slot by the selection's slot index, and findItem and findSlotFor search the
 * slots in order. The remaining accessors expose slots as areas and entries as layout items.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.flt.document_view_settings.TrackListViewSettings;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.ObjectReader;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * List of timeline items, kept split into marked and unmarked items, with
 * view slots that build the widgets showing them.
 */
public class TrackList extends TrackListBase {

    /**
     * Shared accessor that reads the item set of any owner, which must be a TrackListBase or the
     * cast fails.
     */
    public static final ItemAccessor accessor = owner -> ((TrackListBase) owner).getItemSet();

    private static final ItemAccessor defaultFactory = new DefaultItemAccessor();
    /**
     * One tooltip provider shared by every titled panel this class builds.
     */
    private static final TooltipProvider tooltipProvider =  new ItemTooltipProvider();

    /**
     * The serialization name must be set before completeInitialization, and the validity check
     * runs only when assertions are enabled.
     */
    public static TrackList create(final String additionalSerializationName) {
        final TrackList list = new TrackList();
        list.initialize(additionalSerializationName);
        list.completeInitialization();
        assert (Assertions3.verify(list.isValid()));
        return list;
    }

    protected TrackList() {}

    protected final void initialize(final String additionalSerializationName) {
        setAdditionalSerializationName(additionalSerializationName);
    }

    @Override
    public void onLoaded(final Group handle) {
        super.onLoaded(handle);
        // After the base has loaded the items, each is sorted into the marked or unmarked part.
        rebuildSlots();
    }

    @Override
    public void readFrom(final ObjectReader ois) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
        super.readFrom(ois);
        // Items read from the stream are sorted into the parts just as after loading.
        rebuildSlots();

    }

    /**
     * Adds every item, in list order, to the part matching its flag; e.g. items A (marked), B, C
     * give marked [A] and unmarked [B, C].
     */
    protected void rebuildSlots() {
        final List items = getItems();
        final int n = items.size();
        for (int index = 0; index < n; index++) {
            final TimelineItem item = (TimelineItem)items.get(index);
            if (item.isMarked()) {
                addMarked(item);
            } else {
                addUnmarked(item);
            }
        }
    }

    /**
     * Wraps the content in a new slot, appends it to the slots and returns it.
     */
    public TrackSlot addSlotFor(final SlotContent slotContent) {
        final TrackSlot slot = TrackSlot.create(slotContent);
        addSlot(slot);
        return slot;
    }

    public SlotContent findItem(final Class type, final TimelineItem track, final int slotIdx) {
        // Index -1 means any slot: the first slot whose factory lookup returns non-null wins, in
        // slot order.
        if (slotIdx == -1) {
            // If slot index is not given we must search all slots for a compatible
            // view factory.
            final List slots = getSlots();
            final int n = slots.size();
            for (int index = 0; index < n; index++) {
                final TrackSlot slot = (TrackSlot)slots.get(index);
                SlotContent viewFactory = slot.findFactory(type, track);
                if (viewFactory != null)
                    return viewFactory;
            }
            return null;
        }
        final TrackSlot slot = getSlot(slotIdx);
        // With an explicit index only that slot is asked, and its answer, null included, is
        // returned.
        return slot.findFactory(type, track);
    }

    public TrackListViewSettings createViewSettings() {
        return TrackListViewSettings.create(this);
    }

    public StateRegistry collectState() {
        // One registry gathers the state of every slot's content, in slot order.
        final StateRegistry registry = StateRegistry.create();
        final List slots = getSlots();
        final int n = slots.size();
        for (int index = 0; index < n; index++) {
            final TrackSlot slot = (TrackSlot)slots.get(index);
            slot.getContent().collectState(registry);
        }
        return registry;
    }

    public Widget createTitledPanel(final TrackSelection trackSel, final Orientation orientation) {
        assert (Assertions3.verify(trackSel != null));

        final TitledListPanel panel = TitledListPanel.create(true);
        panel.setLabelProvider(TimelineItem.LABEL);
        // Both a tooltip function and the provider itself are given to the panel, and both go
        // through the shared provider.
        panel.setTooltipFunction((Function<TimelineItem, String>) item -> tooltipProvider.getTooltip(item));
        panel.setTooltipProvider(tooltipProvider);
        panel.setInteractive(true);
        // Selection changes in the panel are handled against this list and the given track
        // selection.
        panel.setSelectionHandler(new TrackSelectionHandler(this, trackSel));
        panel.setItems(getItemModel());
        // Ties the panel's selection target to the selection held by the track selection's model.
        panel.bind(panel.getSelectionTarget(), trackSel.getModel().getSelection());
        panel.setVertical(orientation.isVertical());
        // Vertical panels get the panel background, a fixed foreground colour and bold text;
        // horizontal ones get no paint and big text.
        if (orientation.isVertical()) {
            panel.setBackground(PanelPaints.background());
            panel.setForeground(new ColorPaint(111L));
            panel.setTextStyle((TextStyle) panel.getTheme().getTextStyles().get("Borderless Bold"));
        } else {
            panel.setBackground(Paints.NONE);
            panel.setForeground(Paints.NONE);
            panel.setTextStyle((TextStyle) panel.getTheme().getTextStyles().get("Borderless Big"));
        }
        return panel;
    }

    public Widget createSummary(final TrackSelection selection, final Orientation orientation) {
        // The content of the slot the selection points at fills one list widget per item, stacked
        // in a full-width column in item order.
        final SlotContent slotContent = getSlot(selection.getSlotIndex()).getContent();
        final WidgetColumn panel = WidgetColumn.create();
        panel.setFillWidth(true);
        final List items = getItems();
        final int n = items.size();
        for (int i = 0; i < n; i++) {
            final TimelineItem item = (TimelineItem)items.get(i);
            final ItemListWidget listPanel = ItemListWidget.create(orientation);
            slotContent.fillItemList(listPanel, selection, item);
            panel.add(listPanel);
        }
        // The column's style follows the selection model's active state.
        StyleBindings.bind(panel.getStyle(), selection.getModel().getActiveState());
        return panel;
    }

    public Widget createIfNotEmpty(final TrackSelection selection) {
        final SlotContent slotContent = getSlot(selection.getSlotIndex()).getContent();
        final ItemListWidget list = ItemListWidget.createDefault();
        slotContent.fillList(list, selection);
        // Returns null rather than an empty widget when the slot content added nothing, so callers
        // must check for null.
        if (list.getChildCount() == 0) {
            return null;
        }
        return list;
    }

    public Widget createFilled(final TrackSelection selection) {
        final TrackSlot slot = getSlot(selection.getSlotIndex());
        final ItemListWidget list = ItemListWidget.createDefault();
        // Unlike createIfNotEmpty, the slot itself fills the list, and the list is returned even
        // when empty.
        slot.fillList(list, selection);
        return list;
    }

    public Widget createView(final TrackSelection selection) {
        assert (Assertions3.verify(selection != null));
        final TrackSlot slot = getSlot(selection.getSlotIndex());
        return slot.buildView(selection, false);
    }

    @Override
    public void onItemInserted(final TimelineItem item, final int oldCount) {
        super.onItemInserted(item, oldCount);
        // The first unmarked item inserted while no track is current becomes the current track; a
        // marked item never does.
        if (currentTrack == null && !item.isMarked()) {
            setCurrentTrack((TimelineTrack)item);
        }
        // The item then joins the part matching its flag, keeping the parts in step with the list.
        if (item.isMarked()) {
            addMarked(item);
        } else {
            addUnmarked(item);
        }
    }

    @Override
    protected void onItemRemoved(final TimelineItem item, final int oldCount, final boolean firstOfChunk) {
        super.onItemRemoved(item, oldCount, firstOfChunk);
        // If the current track is removed, the first remaining track becomes current, or none when
        // no tracks are left.
        if (currentTrack == item) {
            setCurrentTrack(getTrackCount() > 0 ? (TimelineTrack)getTrack(0) : null);
        }
        // The item leaves whichever part matches its flag.
        if (item.isMarked()) {
            removeMarked(item);
        } else {
            removeUnmarked(item);
        }
    }

    /**
     * Scans the full item list in order rather than the marked part; null when no item is marked.
     */
    public TimelineItem findFirstMarked() {
        final List items = getItems();
        final int n = items.size();
        for (int i = 0; i < n; i++) {
            final TimelineItem item = (TimelineItem)items.get(i);
            if (item.isMarked()) {
                return item;
            }
        }
        return null;
    }

    /**
     * The layout that stands maximized: the first marked layout of the list (the marked partition),
     * or null when none is marked; a display profile's layout slot items are no timeline items and
     * stand in neither part.
     */
    public TrackItem getMaximizedItem() {
        final List marked = getMarkedItems();
        // Null when the marked part is empty or its first entry is not a TrackItem.
        return !marked.isEmpty() && marked.get(0) instanceof TrackItem ? (TrackItem) marked.get(0) : null;
    }

    public TimelineItem findItemByName(final String itemName) {
        final List items = getItems();
        final int n = items.size();
        for (int index = 0; index < n; index++) {
            final TimelineItem item = (TimelineItem)items.get(index);
            // Exact, case-sensitive name match; the first item with that name wins, else null.
            if (itemName.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    public TrackSlot findSlotFor(final SlotContent contentOrAncestor) {
        final List slots = getSlots();
        final int n = slots.size();
        for (int index = 0; index < n; index++) {
            final TrackSlot slot = (TrackSlot)slots.get(index);
            // A slot matches when it holds this content itself or the content is contained in it;
            // the first such slot in slot order is returned, else null.
            if (slot.getContent() != contentOrAncestor) {
                if (!contentOrAncestor.isContainedIn(slot)) {
                    continue;
                }
            }
            return slot;
        }
        return null;
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        // The partition check runs only when assertions are enabled.
        assert (Assertions3.verify(checkPartition()));
    }

    /**
     * Splits the list afresh by flag and asserts that each part has the same elements as the kept
     * part; it always returns true, so any mismatch shows up in the inner assertions, not the
     * outer one.
     */
    private boolean checkPartition() {
        final List markedTracks = new ArrayList();
        final List unmarkedTracks = new ArrayList();
        final List items = getItems();
        final int n = items.size();
        for (int index = 0; index < n; index++) {
            final TimelineItem item = (TimelineItem)items.get(index);
            if (item.isMarked()) {
                markedTracks.add(item);
            } else {
                unmarkedTracks.add(item);
            }
        }
        assert (Assertions3.verify(CollectionChecks.sameElements(markedTracks, getMarkedItems())));
        assert (Assertions3.verify(CollectionChecks.sameElements(unmarkedTracks, getUnmarkedItems())));
        return true;
    }

    /** The number of areas (display slots) the layouts are shown in. */
    public int getAreaCount() {
        return getSlots().size();
    }

    /** The state of the window that shows area index: the project info a main window is opened for (ChainSlots). */
    public ProjectInfo getItem(final int index) {
        // Reads the window state of the slot at index.
        return getSlot(index).getWindowState();
    }

    /** The entry at index, as a layout entry (the preferences' entry list reads it so). */
    public TrackItem get(final int index) {
        // Casts the track at index to TrackItem; an entry of another type throws
        // ClassCastException.
        return (TrackItem) getTrack(index);
    }

    /** The layout node that shows the panel in one of the list's slots; null when no slot holds it. */
    public PanelLayoutNode findNode(final PanelItem panel) {
        // Only a panel that is itself a layout node and sits in some slot is returned; anything
        // else gives null.
        if (panel instanceof PanelLayoutNode && findSlotFor((SlotContent) panel) != null) {
            return (PanelLayoutNode) panel;
        }
        return null;
    }

    /**
     * The panel of type that layout shows in area areaIndex (-1: any area), as findItem finds it: a layout of the
     * list (an item, which picks what its main pane shows) is no timeline item, and each layout has the areas' panels.
     */
    public PanelEntry findEntry(final Class type, final LayoutSlotItem layout, final int areaIndex) {
        // Searches with a null track and the area index as the slot index, so -1 searches every
        // slot as in findItem.
        return (PanelEntry) findItem(type, null, areaIndex);
    }
}
