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
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * A list of the tracks of a document as a panel shows them: the marked and unmarked tracks, the current one and the slots of content.
 * It is the layout model of the document controllers laid out from it: each controller's area shows the view of its slot.
 * It is a display profile, which the preferences can be switched to.
 */
public abstract class TrackListBase extends ChainAttributeOwner implements LayoutModel, ProfileDefinition {
    private final List tracks = new ArrayList();
    private final List markedItems = new ArrayList();
    private final List unmarkedItems = new ArrayList();
    private final List slots = new ArrayList();
    /** The track the list shows as current, or null. */
    protected Object currentTrack;
    private boolean initialized;
    private String additionalSerializationName;
    /**
     * For each controller that populated the list, what puts its views in their places: the nodes of the layout are
     * the list's, shared by the controllers of its areas, and hold the views of one controller at a time.
     */
    private final Map<DocumentViewController, List<Runnable>> placings = new WeakHashMap<>();

    protected TrackListBase() {
    }

    /** Ends setting up a new list. */
    protected void completeInitialization() {
        initialized = true;
    }

    /** Whether the list is set up and each track is kept as marked or unmarked, the current one among them. */
    public boolean isValid() {
        return initialized && markedItems.size() + unmarkedItems.size() == tracks.size()
            && (currentTrack == null || tracks.contains(currentTrack));
    }

    protected void setAdditionalSerializationName(final String name) {
        this.additionalSerializationName = name;
    }

    public String getAdditionalSerializationName() {
        return additionalSerializationName;
    }

    /** The tracks, in order; the list is live. */
    public List getItems() {
        return tracks;
    }

    public List getItemSet() {
        return tracks;
    }

    public Object getItemModel() {
        return this;
    }

    public int getTrackCount() {
        return tracks.size();
    }

    public Object getTrack(final int index) {
        return tracks.get(index);
    }

    /** Adds an item (a panel slot item of a layout) after the list's items. */
    public void addItem(final Object item) {
        tracks.add(item);
    }

    /** The number of windows the list is shown in: one for each of its areas (slots). */
    public int getSize() {
        return slots.size();
    }

    public int size() {
        return getTrackCount();
    }

    /** The key the list's window slot preferences are kept under: the name it is saved under. */
    public String getKey() {
        return getAdditionalSerializationName();
    }

    /** The list's name, the one it is saved under. */
    public String getName() {
        return getAdditionalSerializationName();
    }

    public Object getCurrentTrack() {
        return currentTrack;
    }

    public void setCurrentTrack(final Object track) {
        this.currentTrack = track;
    }

    public List getMarkedItems() {
        return markedItems;
    }

    public List getUnmarkedItems() {
        return unmarkedItems;
    }

    protected void addMarked(final TimelineItem item) {
        markedItems.add(item);
    }

    protected void removeMarked(final TimelineItem item) {
        markedItems.remove(item);
    }

    protected void addUnmarked(final TimelineItem item) {
        unmarkedItems.add(item);
    }

    protected void removeUnmarked(final TimelineItem item) {
        unmarkedItems.remove(item);
    }

    public List getSlots() {
        return slots;
    }

    public TrackSlot getSlot(final int index) {
        return (TrackSlot) slots.get(index);
    }

    protected void addSlot(final TrackSlot slot) {
        slots.add(slot);
    }

    /** The status panel is shown on top where the list offers layouts to switch between (its items). */
    @Override
    public boolean hasTopPanel() {
        return !tracks.isEmpty();
    }

    /** The list itself, for its own class or a superclass of it; else null. */
    @Override
    public Object getComponent(final Class type) {
        return type.isInstance(this) ? this : null;
    }

    /**
     * Adds the view of the controller's area: its slot's content, as the document's track selection shows it. Each
     * panel of the area's layout makes its view for the controller, which the controller's document pane keeps; the
     * view sits in a panel frame, one tab of the area's tab container in the controller. A panel that its view does
     * not show itself holds the frame in a tab container of its own, over the panel's place in the layout, and the
     * default panel of a layout state (with its track area above it, its editor panel, and its automation panel while
     * that is visible) is shown where the state lies. Any other panel
     * on its own (not one of a group) is shown while it is visible in the controller's view settings; the browser
     * panel shows the browser it makes. The layout then shows the controller's views (showViews).
     */
    @Override
    public void populate(final Object layout, final DocumentViewController controller) {
        final TrackSelection selection = controller.getDocumentWindow().getDocument().getDocumentView().getTrackSelection();
        final TrackSlot slot = getSlot(controller.getAreaIndex());
        final Widget list = slot.buildView(selection, true);
        ((StackLayout) layout).add(list);
        final List<Runnable> placing = new ArrayList<>();
        placing.add(() -> ((Component) slot.getContent()).setParent((Component) list));
        final List panels = new ArrayList();
        PanelLayoutNode.findIn(slot.getContent(), AbstractView.class, panels);
        final TabContainer tabs = TabContainer.create();
        tabs.setParent(controller);
        final List states = new ArrayList();
        PanelLayoutNode.findIn(slot.getContent(), PanelLayoutState.class, states);
        for (final Object panel : panels) {
            final PanelNode node = ((AbstractView) panel).createNodeOverride(controller);
            if (node instanceof PanelView) {
                final PanelFrame frame = PanelFrame.create();
                frame.setContent((PanelView) node);
                PanelLayoutState placed = null;
                for (final Object state : states) {
                    if (((PanelLayoutState) state).getPanel() == panel || ((PanelLayoutState) state).getEditorPanel() == panel
                        || ((PanelLayoutState) state).getAutomationPanel() == panel
                        || ((PanelLayoutState) state).getTrackAreaPanel() == panel) {
                        placed = (PanelLayoutState) state;
                    }
                }
                if (placed != null) {
                    // The default panel of a layout state is shown where the state lies in the layout,
                    // its note editor and automation section under it.
                    final PanelLayoutState state = placed;
                    final TabContainer place = TabContainer.create();
                    // The track area takes the room its view measures; the others share the rest.
                    place.setFillParent(state.getTrackAreaPanel() != panel);
                    if (state.getTrackAreaPanel() == panel) {
                        place.setHeightRule(NaturalSize.get());
                    }
                    place.setContent(frame);
                    placing.add(() -> place.setParent(state));
                    if (state.getAutomationPanel() == panel) {
                        // The automation section is as high as the layout state keeps it, and shown
                        // while its panel is visible.
                        place.setFillParent(false);
                        place.setHeightRule(new FixedSize(state.getAutomationSectionHeight()));
                        final HasValue shown = ((AbstractView) panel).getVisibleProperty(controller.getViewSettings());
                        Component.bind(place.visibleProperty(), shown);
                        placing.add(() -> place.setVisible(shown.getBoolValue()));
                    }
                } else if (((Component) panel).isDescendantOf((Component) node)) {
                    frame.setParent(tabs);
                } else {
                    final TabContainer own = TabContainer.create();
                    own.setFillParent(true);
                    frame.setParent(own);
                    placing.add(() -> ((Component) panel).setContent(own));
                }
                controller.getDocumentWindow().setPanelView(panel, (PanelView) node);
                final HasValue shown = ((AbstractView) panel).getVisibleProperty(controller.getViewSettings());
                if (shown != null && placed == null) {
                    Component.bind(((Component) panel).visibleProperty(), shown);
                    placing.add(() -> ((Component) panel).setVisible(shown.getBoolValue()));
                }
            }
        }
        // A panel entry that makes no view of its own shows an empty panel view in its frame.
        final List entries = new ArrayList();
        PanelLayoutNode.findIn(slot.getContent(), PanelItem.class, entries);
        for (final Object panel : entries) {
            if (panel instanceof AbstractPanelEntry && !(panel instanceof BrowserBuilder)) {
                final PanelView view = new PanelView();
                final PanelFrame frame = PanelFrame.create();
                frame.setContent(view);
                final TabContainer own = TabContainer.create();
                own.setFillParent(true);
                frame.setParent(own);
                placing.add(() -> ((Component) panel).setContent(own));
                controller.getDocumentWindow().setPanelView(panel, view);
                final HasValue shown = ((AbstractPanelEntry) panel).getVisibleProperty(controller.getViewSettings());
                if (shown != null) {
                    Component.bind(((Component) panel).visibleProperty(), shown);
                    placing.add(() -> ((Component) panel).setVisible(shown.getBoolValue()));
                }
            }
        }
        final List browsers = new ArrayList();
        PanelLayoutNode.findIn(slot.getContent(), BrowserBuilder.class, browsers);
        for (final Object browser : browsers) {
            showBrowser((BrowserBuilder) browser, controller, placing);
        }
        placings.put(controller, placing);
        showViews(controller);
    }

    /**
     * Shows the controller's views in the nodes of its area's layout, in place of those of the controller shown
     * there before (a main window shows one document at a time): the layout moves into the controller's list.
     */
    public void showViews(final DocumentViewController controller) {
        final List<Runnable> placing = placings.get(controller);
        if (placing == null) {
            return;
        }
        final List states = new ArrayList();
        PanelLayoutNode.findIn(getSlot(controller.getAreaIndex()).getContent(), PanelLayoutState.class, states);
        for (final Object state : states) {
            for (final Component view : ((Component) state).getChildComponents()) {
                view.setParent(null);
            }
        }
        for (final Runnable place : placing) {
            place.run();
        }
    }

    /**
     * The browser panel of the layout shows, in a panel frame where it lies, the browser it makes for the controller,
     * while the browser is visible in the controller's view settings.
     */
    private static void showBrowser(final BrowserBuilder browser, final DocumentViewController controller,
            final List<Runnable> placing) {
        // The view of the browser is the panel it makes: a panel view holding it, with no content column of its own.
        final PanelView view = new PanelView();
        final Component panel = (Component) browser.createPanel(controller);
        panel.setFillParent(true);
        view.setContent(panel);
        final PanelFrame frame = PanelFrame.create();
        frame.setContent(view);
        placing.add(() -> browser.setContent(frame));
        controller.getDocumentWindow().setPanelView(browser, view);
        final HasValue visible = browser.getVisibleProperty(controller.getViewSettings());
        if (visible != null) {
            placing.add(() -> browser.setVisible(visible.getBoolValue()));
            visible.addListener(event -> browser.setVisible(visible.getBoolValue()));
        }
    }

    public void onLoaded(Group handle) {
    }

    public void readFrom(ObjectReader ois) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    }

    /** Takes the item in at the end of the tracks. */
    public void onItemInserted(TimelineItem item, int oldCount) {
        if (!tracks.contains(item)) {
            tracks.add(item);
        }
    }

    protected void onItemRemoved(TimelineItem item, int oldCount, boolean firstOfChunk) {
        tracks.remove(item);
    }

    public void validate() throws InvariantFailedException {
    }
}
