/*
 * Keeps a slot's note tracks in step with a clip source and passes most timeline, note, marker and
 * automation calls to the current track. When there is no current track, these calls return null,
 * zero or an empty list, or do nothing. initialize picks the source from the slot state and makes
 * both item collections. It then attaches three listeners to that source and registers a clip
 * listener on the slot state. detach removes these, clears the collections and then calls the
 * superclass, so initialize must have run before it. updateCurrentItem turns the selected clip
 * into a key and asks the subclass for that key's item. It then reports a changed track to
 * selectedTrack listeners and a changed key to onTargetChanged.
 */
package unnamed;

import com.drarovan.base.geom.Point;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.SlotContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractSlotContainer extends AbstractParameterBinding implements ClipTimelineView
{

    /**
     * Copies inserts into and removals from the active source's children into itemByClip and
     * visibleItems; it is added in attachSource and removed in detachSource.
     */
    private SelectionChangeListener childListener = new ItemListAdapter(this);
    /**
     * Listens on the active source's selections; attachSource adds it and detachSource removes it,
     * always paired with childListener.
     */
    private SelectionChangeListener selectionListener = new SelectionChangeHandler(this);
    private EntryMap instrumentSettings = new EntryMap(EntryKey.INSTRUMENT);
    private EventHandler noteListener2;
    private EventHandler clipListener;
    /**
     * Maps each clip inserted into the active source's children to the track built for it, so a
     * later removal can find which track to drop from visibleItems; ItemListAdapter writes it
     * directly, hence package access.
     */
    Map itemByClip;
    Map noteMapByItem;
    /**
     * Every track of the container; getItems, collectNotesAt, getCrossings, buildNoteMap and
     * isMultiSlot read it. It stays null until initialize runs and is cleared, not nulled, in
     * detach.
     */
    protected ItemCollection items;
    /**
     * The tracks in the order of the source's children, because ItemListAdapter inserts each at
     * its child's index; setNoteRange, setChannelIndex, onChannelChanged, collectNotesInRange and
     * getNoteSelection work on these.
     */
    protected ItemCollection visibleItems;
    /**
     * Written only by updateCurrentItem; notifyTargetChanged compares it by identity with the last
     * track it reported.
     */
    private NoteTrackBase currentItem;
    /**
     * The source whose listeners are attached: set first thing in attachSource, back to null in
     * detachSource and detach.
     */
    ClipSource activeSource;
    boolean armed;
    /**
     * Starts with CLIP; addItem feeds it each added track's track property, and
     * getNoteColorSetting reads its value as the note colour mode.
     */
    private WrappedObjectNode keyMap;
    /**
     * Set once in the static block from desiredAssertionStatus; when true, the Assertions3 checks
     * in getScale and buildFilter are skipped.
     */
    static final boolean assertionsDisabled;


    /**
     * Static because the constructor calls it inside its super(...) arguments, where Java allows
     * no instance methods. It groups the source's condition with a pair filter of a value-range
     * matcher and the slot state's filter state.
     */
    private static Listenable createLeftFilter(final FilterSource source, final SlotContext context) {
        final ClipSlotState state = (ClipSlotState) context.getState();
        return new AllTrueConditionGroup(source.getCondition(), new PairFilter(new ValueMatcher(source.getValueRange()), state.getFilterState()));
    }

    /**
     * Differs from createLeftFilter in its nesting: here the condition is grouped with the raw
     * value range, and the matcher wraps the slot state's filter state instead.
     */
    private static Listenable createRightFilter(final FilterSource source, final SlotContext context) {
        final ClipSlotState state = (ClipSlotState) context.getState();
        return new AllTrueConditionGroup(new AllTrueConditionGroup(source.getCondition(), source.getValueRange()), new ValueMatcher(state.getFilterState()));
    }

    public AbstractSlotContainer(final AbstractDocumentView view, final SlotContext slotContext) {
        // Both filters are built from the same source and slot context before any field of this
        // class exists; the field initializers above run only after super returns.
        super(view, slotContext, new EntryMap(), createLeftFilter(view.getSourceContext().getSource(), slotContext), createRightFilter(view.getSourceContext().getSource(), slotContext));
        // Both handlers wrap this container: noteListener2 is registered on the active source,
        // clipListener on the slot state, and each must be removed from the same place.
        this.noteListener2 = new NoteEventHandler(this);
        this.clipListener = new NoteEventHandler(this);
        this.itemByClip = new HashMap();
        this.noteMapByItem = new HashMap();
        this.keyMap = new WrappedObjectNode(NoteColorMode.CLIP, NoteColorMode.CLIP);
    }

    @Override
    protected void initialize() {
        // The superclass initializes first, so getSlotState can read the slot context it was
        // given.
        super.initialize();
        final ClipSlotState slotState = this.getSlotState();
        final ClipSource source = this.getActiveSource();
        source.getSourceState().getSource();
        // The collections are made before attachSource so that they already exist when the child
        // listener first writes into visibleItems.
        this.items = new ItemCollection();
        this.visibleItems = new ItemCollection();
        this.attachSource(source);
        // This is registered after the source listeners; detach removes it first, in the reverse
        // order.
        slotState.addHandler(this.clipListener);
        // Runs last so that the clip already selected in the source becomes the current item once
        // everything is attached.
        this.updateCurrentItem();
    }

    @Override
    public void detach() {
        final ClipSlotState slotState = this.getSlotState();
        slotState.removeHandler(this.clipListener);
        // The guard skips detachSource when no source is attached; detachSource itself also sets
        // activeSource to null.
        if (this.activeSource != null) {
            this.detachSource(this.activeSource);
            this.activeSource = null;
        }
        this.items.clear();
        this.visibleItems.clear();
        // The superclass detaches last, after this container's own listeners and items are gone.
        super.detach();
    }

    @Override
    public Scale getScale() {
        if (!AbstractSlotContainer.assertionsDisabled && !Assertions3.check(false)) {
            throw new AssertionError();
        }
        return null;
    }

    @Override
    public MeterSource getMeter() {
        return this.getSlotState().getMeterSource();
    }

    @Override
    public Element2 createElement(final Session session, final double n, final double n2, final int n3, final boolean b, final InputModifiers inputModifiers, final CrossingSource crossingSource, final Map map) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        Element2 element2 = null;
        if (currentItem != null) {
            element2 = currentItem.createElement(session, n, n2, n3, b, inputModifiers, crossingSource, map);
        }
        return element2;
    }

    @Override
    public Element2 createElement(final Session session, final ElementRange elementRange, final int n, final boolean b) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        Element2 element2 = null;
        if (currentItem != null) {
            element2 = currentItem.createElement(session, elementRange, n, b);
        }
        return element2;
    }

    public final Map buildNoteMap() {
        final ClipSlotState slotState = this.getSlotState();
        Map map;
        // A map is built only for a primary slot state (isSecondary false) whose note mode is
        // USED_AND_NAMED_NOTES; in every other case callers get null.
        if (!slotState.isSecondary() && slotState.getNoteMode() == NoteDisplayMode.USED_AND_NAMED_NOTES) {
            final Map map2 = new HashMap(this.visibleItems.size());
            // Every track in items writes into the same map, so the result combines all tracks'
            // properties.
            for (final NoteTrackBase noteTrackBase : (List<NoteTrackBase>) this.items.getEntries()) {
                noteTrackBase.applyProperties(map2);
            }
            map = map2;
        } else {
            map = null;
        }
        return map;
    }

    public Session buildFilter(final OrderedMarker orderedMarker, final double n) {
        // With assertions on, a null marker fails here; with them off, the check below returns
        // null instead.
        if (!AbstractSlotContainer.assertionsDisabled && !Assertions3.check(orderedMarker != null)) {
            throw new AssertionError();
        }
        if (orderedMarker == null) {
            return null;
        }
        final SlotContext slotContext = this.getSlotContext();
        final NoteSelection noteSelection = this.getNoteSelection();
        // Without a current or visible track there is no note selection, and so no filter.
        if (noteSelection == null) {
            return null;
        }
        double start;
        double end;
        // The time window comes from the viewport when the slot context uses one, otherwise from
        // the note selection's own start and end.
        if (slotContext.usesViewport()) {
            final Viewport viewport = this.getViewport();
            start = viewport.getStart();
            end = viewport.getEnd();
        } else {
            start = noteSelection.getStart();
            end = noteSelection.getEnd();
        }
        List markers = (List) noteSelection.getSelectionProperty().getValue();
        // An empty selection falls back to the given marker alone, so createFilter always receives
        // at least one marker.
        if (markers.isEmpty()) {
            markers = Collections.singletonList(orderedMarker);
        }
        final List items = this.getItems();
        // Maps each track's clip handle to the channel indices of its note events in event order;
        // for example, events on channels 0, 0 and 3 give [0, 0, 3].
        final HashMap<Object, List<Integer>> hashMap = new HashMap<>(items.size());
        // The map is filled only while getPlayState holds false; when it holds true, createFilter
        // receives an empty map.
        if (!(Boolean) this.getPlayState().getValue()) {
            for (final NoteTrackBase noteTrackBase : (List<NoteTrackBase>) items) {
                final List noteEvents = (List) noteTrackBase.getNoteEvents().getValue();
                final ArrayList<Integer> list = new ArrayList<>(noteEvents.size());
                hashMap.put(noteTrackBase.getClipHandle(), list);
                for (final ParameterNode parameterNode : (List<ParameterNode>) noteEvents) {
                    list.add(parameterNode.getChannelIndex());
                }
            }
        }
        return this.createFilter(orderedMarker, n, start, end, markers, hashMap);
    }

    /**
     * It receives, in order, the marker, the given number, the window start and end, a marker list
     * that is never empty, and the handle-to-channels map.
     */
    protected abstract Session createFilter(final OrderedMarker p0, final double p1, final double p2, final double p3, final List p4, final Map p5);


    /**
     * The base version builds nothing. updateCurrentItem, findCurrentItem, getTrackOf and
     * ItemListAdapter cast the result to NoteTrackBase, so an override must return one or null.
     */
    protected SlotItem createItem(final Context2 key) {
        return null;
    }

    public SlotContext getSlotContext() {
        // The superclass layout is the slot context passed to the constructor, hence the cast.
        return (SlotContext) this.getLayout();
    }

    /** The channel sets the container's channel lists show; made on first use. */
    private ValueCell channelSets;

    /**
     * The channel sets of the container: one for the current track, holding the track's note lanes.
     * The value is made again whenever the current clip changes.
     */
    public ValueCell channelSets() {
        // The listener on the current clip property is registered only on this first call, so
        // repeated calls don't add more listeners.
        if (this.channelSets == null) {
            this.channelSets = new ValueCell(this.createChannelSets());
            this.getCurrentClipProperty().addListener(event -> this.channelSets.setValue(this.createChannelSets()));
        }
        return this.channelSets;
    }

    private List createChannelSets() {
        final NoteTrackBase track = this.getCurrentItem();
        // With no current track there are no channel sets.
        if (track == null) {
            return Collections.emptyList();
        }
        // The note events are copied into a new list, so the set keeps the lanes as they were when
        // it was built.
        final List lanes = new ArrayList();
        for (final Object lane : track.getNoteEvents()) {
            lanes.add(lane);
        }
        return Collections.singletonList(new ChannelSet(new TrackNoteEditorState(track), lanes,
            (Listenable) track.getNoteTarget().channelFilterMode()));
    }

    public NoteTrackBase getCurrentItem() {
        // This goes to super.getActiveItem on purpose: this class overrides getActiveItem to call
        // getCurrentItem, so calling the override here would loop forever.
        return (NoteTrackBase) super.getActiveItem();
    }

    /** The view over the container's tracks whose current item the editors show: the container itself. */
    public AbstractSlotContainer getTrackView() {
        return this;
    }

    /** The track whose notes the editors show: the container's current item. */
    public NoteTrackBase getTrack() {
        return this.getCurrentItem();
    }

    /** The timeline model of the track the editors show, or null with no track. */
    public WarpMode2 getTimelineModel() {
        final NoteTrackBase track = this.getTrack();
        return track != null ? track.getTimelineModel() : null;
    }

    protected void updateCurrentItem() {
        final Context2 currentContext = this.getActiveSource().getSelectedClip();
        // A missing selection and a selected group track both count as having no current item.
        if (currentContext == null || currentContext instanceof GroupTrack) {
            this.currentItem = null;
            this.getCurrentClipProperty().setValue(null);

        } else {
            // The clip is resolved to a key first; both the built item and the current clip
            // property use that key, not the raw clip.
            final Context2 key = (Context2) this.resolveKey(currentContext);
            this.currentItem = (NoteTrackBase) this.createItem(key);
            this.getCurrentClipProperty().setValue(key);
        }
        this.detachCurrentItem(this.currentItem);
        // The target is a freshly resolved key only when an item was built; with no item, the
        // reported target is null.
        this.notifyTargetChanged(this.currentItem != null ? this.resolveKey(currentContext) : null);
    }

    /**
     * Maps a clip to the key createItem builds from; findCurrentItem and getTrackOf treat a null
     * key as having no item.
     */
    protected abstract Object resolveKey(final Context2 p0);

    @Override
    public double getRatio() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        // 0.5 is returned when there is no current track or it isn't an ItemSource.
        double ratio = 0.5;
        if (currentItem != null) {
            final NoteTrackBase noteTrackBase = currentItem;
            if (noteTrackBase instanceof ItemSource) {
                ratio = ((ItemSource) noteTrackBase).getRatio();
            }
        }
        return ratio;
    }

    @Override
    public void addNote(final double n, final double n2, final int n3, final int n4, final double n5) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.addNote(n, n2, n3, n4, n5);
        }
    }

    @Override
    public void updateNote(final double n, final double n2, final int n3, final int n4, final double n5) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.updateNote(n, n2, n3, n4, n5);
        }
    }

    @Override
    public void transformNotes(final ModulatedParameter modulatedParameter, final Quantizer quantizer, final Scale scale, final double n, final double n2, final int n3) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.transformNotes(modulatedParameter, quantizer, scale, n, n2, n3);
        }
    }

    @Override
    public void transformNotes(final ModulatedParameter modulatedParameter, final Quantizer quantizer, final Scale scale, final double n, final double n2) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.transformNotes(modulatedParameter, quantizer, scale, n, n2);
        }
    }

    @Override
    public WarpEvent createWarp(final EventIndex eventIndex, final double n, final TimeContext timeContext) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        WarpEvent warp = null;
        if (currentItem != null) {
            warp = currentItem.createWarp(eventIndex, n, timeContext);
        }
        return warp;
    }

    @Override
    public double computePosition(final ModulatedParameter modulatedParameter, final double n, final boolean b) {
        // Asks the parameter itself rather than the current track, so it answers even when there
        // is no track.
        return modulatedParameter.positionAt(n, b);
    }

    @Override
    public void insertNoteRange(final NoteDraft noteDraft, final double n, final double n2, final LaneFilter laneFilter, final LaneFilter laneFilter2, final boolean b, final boolean b2) {
        // Each insert call builds a single-use inserter around this container and runs it at once;
        // the five methods below follow the same pattern.
        new NoteRangeInserter(this, noteDraft, n, n2, laneFilter, laneFilter2, b, b2).execute();
    }

    @Override
    public void insertNoteWithFilter(final ClipTarget clipTarget, final NoteDraft noteDraft, final double n, final double n2, final LaneFilter laneFilter, final boolean b, final boolean b2) {
        new NoteWithFilterInserter(this, clipTarget, noteDraft, n, n2, laneFilter, b, b2).execute();
    }

    @Override
    public void insertTextClip(final ClipTarget clipTarget, final TextSpec textSpec, final String s, final double n, final double n2, final LaneFilter laneFilter) {
        new TextClipInserter(this, clipTarget, s, textSpec, n, n2, laneFilter).execute();
    }

    @Override
    public void insertText(final TextSpec textSpec, final String s, final double n, final double n2) {
        new TextInserter(this, s, textSpec, n, n2).execute();
    }

    @Override
    public void insertSampleClip(final AbstractAudioLane abstractAudioLane, final Parameter2 parameter2, final double n, final double n2) {
        new SampleClipInserter(this, abstractAudioLane, parameter2, n, n2).execute();
    }

    @Override
    public void insertEventClip(final AbstractAudioLane abstractAudioLane, final EventSpec eventSpec, final double n, final double n2) {
        new EventClipInserter(this, abstractAudioLane, eventSpec, n, n2).execute();
    }

    @Override
    public List collectNotesAt(final double n) {
        final ArrayList list = new ArrayList();
        // Collects from every item in items, in item order; each item is cast to ClipTimelineView,
        // so all items must be one.
        for (final SlotItem slotItem : (List<SlotItem>) this.getItems()) {
            final List notes = ((ClipTimelineView) slotItem).collectNotesAt(n);
            if (!notes.isEmpty()) {
                list.addAll(notes);
            }
        }
        return list;
    }

    @Override
    public CrossingSource getCrossings(final boolean b, final boolean b2) {
        // Combines one crossing source per item into one list, in item order.
        final CrossingList crossingList = new CrossingList();
        for (final SlotItem slotItem : (List<SlotItem>) this.getItems()) {
            crossingList.addSource(((ClipTimelineView) slotItem).getCrossings(b, b2));
        }
        return crossingList;
    }


    public Listenable getNoteSettings() {
        return this.getSlotState().getNoteConfig();
    }


    public Listenable getVelocityRange() {
        return this.getSlotState().getVelocityConfig();
    }


    public Listenable getTrackSettings() {
        return this.getSlotState().getTrackConfig();
    }

    @Override
    public boolean isSlotEmpty() {
        return this.isSlotLocked();
    }

    @Override
    public LabelValue getLabelValue() {
        return this.getSlotState().getPlayState();
    }


    public Listenable getTimeRange() {
        return this.getSlotState().getTimeRangeSource();
    }


    public ItemBounds getItemBounds() {
        return this.getSlotState().getBoundsSource();
    }


    public LabelValue getMeterSettings() {
        return this.getSlotState().getMeterConfig();
    }

    @Override
    public ObjectCollectionSource getCollectionSource() {
        return this.getSlotState().getViewport().getCollection();
    }

    @Override
    public LabelValue getViewBounds() {
        return this.getSlotState().getViewport().getBounds();
    }

    private EditorUi ui;

    /** What the container's editors show around their content, such as the read-only overlay. */
    public EditorUi getUi() {
        if (this.ui == null) {
            this.ui = new EditorUi(this);
        }
        return this.ui;
    }

    @Override
    public boolean isNotLocked() {
        // True only when the slot is not locked and a current track exists that itself reports not
        // locked.
        final boolean slotLocked = this.isSlotLocked();
        boolean b = false;
        if (!slotLocked) {
            final NoteTrackBase currentItem = this.getCurrentItem();
            if (currentItem == null) {
                b = false;
            } else {
                b = currentItem.isNotLocked();
            }
        }
        return b;
    }

    @Override
    public PaintTarget getPaintTarget() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        PaintTarget paintTarget = null;
        if (currentItem != null) {
            paintTarget = currentItem.getPaintTarget();
        }
        return paintTarget;
    }

    @Override
    public double getClipDuration() {
        // Averages the clip durations of the items that are ClipTimelineViews and gives 0.0 when
        // there are none; for example, durations 2.0 and 4.0 give 3.0.
        return ((List<Object>) this.getItems()).stream().filter(ClipTimelineView.class::isInstance).map(ClipTimelineView.class::cast).mapToDouble(ClipTimelineView::getClipDuration).average().orElse(0.0);
    }


    public Listenable getPlayState() {
        // buildFilter reads this value as a Boolean to decide whether to collect channel indices.
        return this.getSlotState().getFilterState();
    }


    public ClipSource getClipSource() {
        return this.getSlotState().getSecondarySource();
    }


    public ClipSource getClipSourceBase() {
        return this.getSlotState().getPrimarySource();
    }


    /**
     * initialize attaches to the source this returns, and updateCurrentItem reads that source's
     * selected clip.
     */
    private ClipSource getActiveSource() {
        final ClipSlotState slotState = this.getSlotState();
        ClipSource clipSource;
        if (slotState.isSecondary()) {
            clipSource = slotState.getPrimarySource();
        } else {
            clipSource = slotState.getSecondarySource();
        }
        return clipSource;
    }


    public ClipSlotState getSlotState() {
        return (ClipSlotState) this.getSlotContext().getState();
    }

    @Override
    public List getItems() {
        return this.items.getEntries();
    }

    @Override
    public List getVisibleItems() {
        return this.visibleItems.getEntries();
    }

    public MessageList getItemList() {
        // Returns the whole collection rather than its entries, so callers can add or listen to
        // it.
        return this.items;
    }

    public NoteTrackBase findCurrentItem() {
        // Unlike updateCurrentItem, this reads the slot state's current context, asks createItem
        // again on every call and changes no field.
        final Context2 currentContext = this.getSlotState().getCurrentContext();
        NoteTrackBase noteTrackBase = null;
        if (currentContext != null) {
            final Context2 key = (Context2) this.resolveKey(currentContext);
            if (key != null) {
                noteTrackBase = (NoteTrackBase) this.createItem(key);
            }
        }
        return noteTrackBase;
    }

    @Override
    public void updateAutomation(final String s, final double[] array, final double[] array2, final double n, final boolean b, final double n2) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.updateAutomation(s, array, array2, n, b, n2);
        }
    }

    @Override
    public void removeAutomation(final String s, final double[] array, final double[] array2, final double n, final boolean b, final double n2) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.removeAutomation(s, array, array2, n, b, n2);
        }
    }

    @Override
    public void removeMarkerAt(final OrderedMarker orderedMarker, final double n) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.removeMarkerAt(orderedMarker, n);
        }
    }

    @Override
    public void addMarkerAt(final OrderedMarker orderedMarker, final double n) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.addMarkerAt(orderedMarker, n);
        }
    }

    @Override
    public void addMarker(final OrderedMarker orderedMarker) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.addMarker(orderedMarker);
        }
    }

    @Override
    public void removeMarker(final OrderedMarker orderedMarker) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.removeMarker(orderedMarker);
        }
    }

    @Override
    protected void onItemAdded(final SlotItem slotItem) {
        super.onItemAdded(slotItem);
    }

    @Override
    protected void onItemRemoved(final SlotItem slotItem) {
        super.onItemRemoved(slotItem);
    }


    protected void attachSource(final ClipSource activeSource) {
        // The source is recorded before any listener is added, so detach can always find what to
        // detach from.
        this.activeSource = activeSource;
        activeSource.getChildren().addListener(this.childListener);
        activeSource.getSelections().addListener(this.selectionListener);
        activeSource.addListener(this.noteListener2);
    }


    protected void detachSource(final ClipSource clipSource) {
        // Removes the same three listeners attachSource added.
        clipSource.removeListener(this.noteListener2);
        clipSource.getChildren().removeListener(this.childListener);
        clipSource.getSelections().removeListener(this.selectionListener);
        this.activeSource = null;
    }

    @Override
    protected void addItem(final SlotItem slotItem) {
        super.addItem(slotItem);
        // The cast means only NoteTrackBase items may be added; each one's track property is
        // passed on to the key map after the superclass has added it.
        final NoteTrackBase noteTrackBase = (NoteTrackBase) slotItem;
        this.keyMap.addItem(noteTrackBase.getTrackProperty());
    }

    @Override
    protected void removeItem(final SlotItem slotItem) {
        this.keyMap.addItem(null);
        super.removeItem(slotItem);
    }

    public MeterSource getKeyMap() {
        return this.keyMap;
    }


    public void setNoteRange(final int n, final int n2, final boolean b) {
        // Unless b is true, the pending note selection is committed before the range goes to every
        // visible track; setChannelIndex and onChannelChanged follow the same order.
        if (!b) {
            this.getNoteSelection().commit();
        }
        for (final SlotItem slotItem : (List<SlotItem>) this.getVisibleItems()) {
            ((NoteTrackBase) slotItem).setNoteRange(n, n2);
        }
    }


    public void setChannelIndex(final int n, final boolean b) {
        if (!b) {
            this.getNoteSelection().commit();
        }
        for (final SlotItem slotItem : (List<SlotItem>) this.getVisibleItems()) {
            ((NoteTrackBase) slotItem).setChannelIndex(n);
        }
    }


    public void onChannelChanged(final int n, final boolean b) {
        if (!b) {
            this.getNoteSelection().commit();
        }
        for (final SlotItem slotItem : (List<SlotItem>) this.getVisibleItems()) {
            ((NoteTrackBase) slotItem).onChannelChanged(n);
        }
    }

    @Override
    public int getNoteCount() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        int noteCount = 0;
        if (currentItem != null) {
            noteCount = currentItem.getNoteCount();
        }
        return noteCount;
    }

    @Override
    public int getLastNote() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        int lastNote = 0;
        if (currentItem != null) {
            lastNote = currentItem.getLastNote();
        }
        return lastNote;
    }

    @Override
    public Point getPointAt(final double n, final double n2) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        Point pointAt = null;
        if (currentItem != null) {
            pointAt = currentItem.getPointAt(n, n2);
        }
        return pointAt;
    }

    @Override
    public List getLockedNotes() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        List lockedNotes;
        if (currentItem != null) {
            lockedNotes = currentItem.getLockedNotes();
        } else {
            lockedNotes = Collections.emptyList();
        }
        return lockedNotes;
    }

    @Override
    public List collectNotesInRange(final double n, final double n2, final double n3, final double n4, final double n5, final LaneFilter laneFilter, final List list) {
        // Unlike collectNotesAt, this walks visibleItems and passes the same list argument to each
        // track unchanged.
        final ArrayList list2 = new ArrayList();
        for (final SlotItem slotItem : (List<SlotItem>) this.getVisibleItems()) {
            list2.addAll(((NoteTrackBase) slotItem).collectNotesInRange(n, n2, n3, n4, n5, laneFilter, list));
        }
        return list2;
    }

    @Override
    public SlotItem getActiveItem() {
        // Superclass code that asks for the active item therefore gets the current track.
        return this.getCurrentItem();
    }

    @Override
    protected SlotItem createItem(final Object o) {
        // The superclass's untyped item hook is routed to the typed createItem; the object must be
        // a Context2.
        return this.createItem((Context2) o);
    }

    @Override
    public WarpMode2 getWarpMode() {
        // The slot state itself serves as the warp mode.
        return this.getSlotState();
    }

    static {
        // The assertion status is read once, when the class is initialized.
        assertionsDisabled = !AbstractSlotContainer.class.desiredAssertionStatus();
    }

    // Hooks of the subclasses (D8): the selected item, the copy/paste capabilities and the
    // target change the current item brings.

    private final SimpleValue selection = new SimpleValue();
    /**
     * The key last passed to onTargetChanged; it is compared by identity.
     */
    private Object currentTarget;
    private final ChangeSupport selectedTrack = new ChangeSupport();
    /**
     * The track last sent to selectedTrack listeners; compared by identity with currentItem.
     */
    private NoteTrackBase shownTrack;

    /**
     * The current track as a property: its listeners get a ValuePair3 of the new and the old track
     * each time the current item changes (the piano keyboard follows it).
     */
    public ChangeSupport selectedTrackProperty() {
        return selectedTrack;
    }

    /**
     * The selected item of the container, as a value views bind to (named apart from
     * TimelineElement.getSelection(), the note selection: split by role, D2).
     */
    public SimpleValue getSelectionValue() {
        return selection;
    }

    /** The name the container goes by (a parameter lane's name, such as "velocity"); empty until named. */
    private final SimpleValue nameProperty = new SimpleValue("");

    /** The container's name as a value views bind to and editors read. */
    public SimpleValue getNameProperty() {
        return nameProperty;
    }

    /** Whether the container can copy its selection; the plain container cannot. */
    public boolean supportsCopy() {
        return false;
    }

    /** Whether the container takes pasted content; the plain container does not. */
    public boolean supportsPaste() {
        return false;
    }

    /** Tells onTargetChanged when the target of the current item (its resolved key) is another one. */
    private void notifyTargetChanged(final Object target) {
        final NoteTrackBase track = this.currentItem;
        // The two checks are independent: a new track with the same key fires only the track
        // event, and the same track with another key fires only onTargetChanged.
        if (track != this.shownTrack) {
            final NoteTrackBase previousTrack = this.shownTrack;
            this.shownTrack = track;
            // Listeners receive this container, the new track and then the old one.
            this.selectedTrack.fireValueChanged(this, track, previousTrack);
        }
        final Object previous = this.currentTarget;
        // Identity comparison: a distinct key object that is equal to the previous one still
        // counts as a change.
        if (previous != target) {
            this.currentTarget = target;
            this.onTargetChanged(previous, target);
        }
    }

    /** The target of the current item changed; the plain container has nothing to follow. */
    protected void onTargetChanged(final Object previous, final Object current) {
    }

    /** The target of the current item (its resolved key), or null. */
    public Object getCurrentTarget() {
        return currentTarget;
    }

    private EditorSession editorSession;
    private final SimpleValue selectedNote = new SimpleValue();

    /** An editor was opened on the container's content; the container keeps it as its session. */
    protected void onEditorOpened(final EditorSession session) {
        this.editorSession = session;
    }

    /** The open editor was closed; the container has no session any more. */
    protected void onEditorClosed(final EditorSession session) {
        // Only the session that is currently kept is cleared, so closing an older session leaves a
        // newer one in place.
        if (this.editorSession == session) {
            this.editorSession = null;
        }
    }

    /** The editor session open on the container's content, or null. */
    public EditorSession getEditorSession() {
        return editorSession;
    }

    /** The note the container's editors act on; the plain container follows none (its value stays null). */
    public MeterSource getSelectedNoteValue() {
        return selectedNote;
    }

    /** Where copied content goes and pasted content comes from: the application's clipboard. */
    public ClipboardSource getClipboardSource() {
        return DefaultClipboardSource.instance();
    }

    /** The value the container shows as current: its selected item. */
    public MeterSource getCurrentValue() {
        return getSelectionValue();
    }

    /** The note track item of the active source (getCurrentItem under the name the note widgets use). */
    public NoteTrackBase getActiveTrack() {
        return this.getCurrentItem();
    }

    /** The part of the slot's timeline that is in view. */
    public Viewport getViewport() {
        return this.getSlotState().getViewport();
    }

    /**
     * The note selection the container edits: the one its note tracks share through their host,
     * taken from the current item, or from the first visible item while none is current (D63).
     */
    public NoteSelection getNoteSelection() {
        NoteTrackBase item = this.getCurrentItem();
        if (item == null) {
            // The loop only takes the first visible item, if there is one, and stops.
            for (final SlotItem slotItem : (List<SlotItem>) this.getVisibleItems()) {
                item = (NoteTrackBase) slotItem;
                break;
            }
        }
        return item != null ? item.getNoteSelection() : null;
    }

    /** The track context of the track the container shows (its current item), or null without one. */
    public TrackContext getTrackContext() {
        final NoteTrackBase track = getTrack();
        return track != null ? track.getTrackContext() : null;
    }

    /** Whether the container holds more than one slot item (a multi-slot container shows its current item). */
    public boolean isMultiSlot() {
        // For example, one track gives false and two give true.
        return this.getItems().size() > 1;
    }

    /** Updates the current item's rows to the range over the window (see NoteTrackBase.update). */
    @Override
    public void update(final ParameterRange range, final double start, final double end, final LaneFilter shown,
            final LaneFilter locked, final boolean clipPass, final boolean overlay) {
        final NoteTrackBase item = this.getCurrentItem();
        if (item != null) {
            item.update(range, start, end, shown, locked, clipPass, overlay);
        }
    }

    /** The first row index of the current item; above every index without one. */
    @Override
    public int getFirstIndex() {
        final NoteTrackBase item = this.getCurrentItem();
        // Together with getLastIndex, this gives an empty range when there is no track (MAX_VALUE
        // to MIN_VALUE), so a loop from the first index to the last runs zero times.
        return item != null ? item.getFirstIndex() : Integer.MAX_VALUE;
    }

    /** The last row index of the current item; below every index without one. */
    @Override
    public int getLastIndex() {
        final NoteTrackBase item = this.getCurrentItem();
        return item != null ? item.getLastIndex() : Integer.MIN_VALUE;
    }

    /** The clip the current item shows, or null. */
    @Override
    public Context2 getClip() {
        final NoteTrackBase item = this.getCurrentItem();
        return item != null ? item.getClip() : null;
    }

    /** The slot's time range setting, beside its note, velocity and track settings. */
    public Listenable getRangeSettings() {
        return this.getSlotState().getTimeRangeSource();
    }

    /** The key of the track the container shows: its current item's, or null without one. */
    @Override
    public TrackKey getTrackKey() {
        final NoteTrackBase item = this.getCurrentItem();
        return item != null ? item.getTrackKey() : null;
    }

    /**
     * The note colour mode the container's notes are drawn in: the value of its key map (D22: the
     * setting the clip renderers read through getKeyMap), read as a NoteColorMode.
     */
    public NoteColorSource getNoteColorSetting() {
        // The lambda reads the key map on each call, so it follows later changes to the key map's
        // value.
        return () -> (NoteColorMode) getKeyMap().getValue();
    }

    /**
     * The track that holds the given slot, built the way findCurrentItem builds the current one:
     * the slot's key resolved, then its item; null when the slot is not a context or has no key.
     */
    public NoteTrackBase getTrackOf(final Object slot) {
        // Anything that isn't a Context2 gives null before resolveKey is called.
        if (!(slot instanceof Context2)) {
            return null;
        }
        final Context2 key = (Context2) this.resolveKey((Context2) slot);
        return key != null ? (NoteTrackBase) this.createItem(key) : null;
    }

    /** Expands or collapses each of the container's views. */
    @Override
    public void setExpanded(final boolean expanded) {
        for (final Object item : this.getItems()) {
            // Items that aren't ClipTimelineViews are skipped rather than cast, unlike in
            // collectNotesAt; setMode does the same.
            if (item instanceof ClipTimelineView) {
                ((ClipTimelineView) item).setExpanded(expanded);
            }
        }
    }

    /** Sets the automation mode of each of the container's views. */
    @Override
    public void setMode(final AutomationMode mode) {
        for (final Object item : this.getItems()) {
            if (item instanceof ClipTimelineView) {
                ((ClipTimelineView) item).setMode(mode);
            }
        }
    }

    // The timeline view members: the container answers for its current item, and answers an
    // empty value when there is none.

    @Override
    public int getWidth() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        // Zero width, and zero height below, when there is no current track.
        return currentItem != null ? currentItem.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getHeight() : 0;
    }

    @Override
    public ScrollModel getHorizontalScroll() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getHorizontalScroll() : null;
    }

    @Override
    public ScrollModel getVerticalScroll() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getVerticalScroll() : null;
    }

    @Override
    public ObjectCollectionSource getSources() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getSources() : null;
    }

    @Override
    public double getZoomLevel() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getZoomLevel() : 0.0;
    }

    @Override
    public List getSelectedItems() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getSelectedItems() : Collections.emptyList();
    }

    @Override
    public boolean isVisible() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null && currentItem.isVisible();
    }

    @Override
    public void addListener(final EventListener listener) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.addListener(listener);
        }
    }

    @Override
    public void removeListener(final EventListener listener) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.removeListener(listener);
        }
    }

    @Override
    public NoteSelection getSelection() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getSelection() : null;
    }

    @Override
    public void setBounds(final double start, final double end) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        if (currentItem != null) {
            currentItem.setBounds(start, end);
        }
    }

    @Override
    public ObjectCollectionSource getStartSource() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getStartSource() : null;
    }

    @Override
    public ObjectCollectionSource getEndSource() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getEndSource() : null;
    }

    @Override
    public MeterSource getMeterSource() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getMeterSource() : null;
    }

    @Override
    public Listenable getListenable() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getListenable() : null;
    }

    @Override
    public MeterSource getLevelSource() {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.getLevelSource() : null;
    }

    @Override
    public double positionOf(final Parameter4 parameter) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        // Both positionOf and timeOf give 0.0 when there is no current track.
        return currentItem != null ? currentItem.positionOf(parameter) : 0.0;
    }

    @Override
    public double timeOf(final Parameter4 parameter) {
        final NoteTrackBase currentItem = this.getCurrentItem();
        return currentItem != null ? currentItem.timeOf(parameter) : 0.0;
    }

    private SlotClipboardModel clipboardModel;

    /** What the container's clipboard works on: its selection, its contents and their time span. */
    protected SlotClipboardModel getClipboardModel() {
        // Made on first use; selection, contents and the time span all come from this one model.
        if (this.clipboardModel == null) {
            this.clipboardModel = new SlotClipboardModel(this);
        }
        return this.clipboardModel;
    }

    /** The objects a copy takes: the clipboard model's selection. */
    public ObjectCollectionSource getSelectedObjects() {
        return getClipboardModel().getSelection();
    }

    /** All objects of the container, as the clipboard sees them. */
    public ObjectCollectionSource getAllObjects() {
        return getClipboardModel().getContents();
    }

    /** The start of the time span the clipboard works on. */
    protected double getStartTime() {
        return getClipboardModel().getStart();
    }

    /** The end of the time span the clipboard works on. */
    protected double getEndTime() {
        return getClipboardModel().getEnd();
    }
}
