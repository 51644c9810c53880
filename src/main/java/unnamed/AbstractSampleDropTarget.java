/*
 * Drop target for sample clipboard items, laid out as a vertical stack of three parts: zone rows
 * built from a sample list, a scrollable group list and a centered hint label. initialize must run
 * before use, because it wires the track provider, the models and the content; dispose undoes the
 * track-list registration. While a drag is over it, getInsertionPoint turns the pointer position
 * into a zone index on the sample host group, onInteractionChanged stores the resulting insertion
 * point, and paint draws a highlight line at that zone. Subclasses supply the zone widgets and may
 * override the track, zone, lane and time hooks.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.SampleClipboardItem;
import com.drarovan.flt.document.core.iface.clipboard.sample.SampleOrigin;
import com.drarovan.graphics.Canvas;

import java.util.List;
import java.util.Objects;

public abstract class AbstractSampleDropTarget extends AbstractDropBase20 implements DeviceWindowListener, DropTarget {
    TrackProvider trackProvider;
    private MessageList samplesState;
    private MultisampleZoneInsertionPoint insertionPoint;
    private ObjectBase zoneModel;
    private ItemListObserver dropSources = new ItemListObserverImpl(this, false);
    private ClipboardSampleSource clipboardSampleSource;

    protected AbstractSampleDropTarget() {
    }

    /**
     * Order matters here: the clipboard source and layout are set up before any listener or model
     * refers to them, and the track list is added to the drop sources last, once the content
     * exists. When the track provider's subscription reports a zone owner, that owner's widget is
     * removed through releaseZone.
     */
    protected final void initialize(MessageList samples, MultisampleZoneGroup sampleHostGroup,
                              TrackProvider trackProvider) {
        samplesState = samples;
        this.clipboardSampleSource = sampleHostGroup.getClipboardSource();
        super.initLayout();
        addListener(sampleHostGroup);
        this.trackProvider = trackProvider;
        trackProvider.subscribe(this, zoneOwner -> releaseZone((ZoneProvider) zoneOwner));

        zoneModel = ObjectBase.create();
        zoneModel.setColumns(1);
        // One factory serves both the sample rows and the group rows, so both lists get their
        // widgets from the subclass's createZone.
        final ComponentModel zoneFactory = zoneOwner -> createZone((ZoneProvider) zoneOwner);
        zoneModel.setFactory(zoneFactory);
        zoneModel.setSource(samples);
        zoneModel.setSpacing(0.0F);

        ObjectBase zoneGroupModel = ObjectBase.create();
        zoneGroupModel.setColumns(1);
        zoneGroupModel.setFactory(zoneFactory);
        zoneGroupModel.setSource((Object) sampleHostGroup.getGroups());
        zoneGroupModel.setSpacing(0.0F);
        ScrollView zoneGroupBox = ScrollView.wrap(zoneGroupModel);
        setInputTo(zoneGroupBox.getScrollModel(), sampleHostGroup.getInput());

        TextLabel label = TextLabel.create(getDropHint());
        label.setAlignment(Anchor.CENTER);
        EditorStyle labelStyle = EditorStyle.wrap(label, true, true);
        labelStyle.setPadding(new Spacing(40L));
        labelStyle.setFill(FillStyle.defaultFill());
        StackPanel container = StackPanel.of(0, new Component[]{zoneModel, zoneGroupBox, labelStyle});
        container.fillParent();
        PaddedBox pbox = PaddedBox.wrap(container, 0);
        pbox.setBackground((Color2) getTheme().getPanelColor());
        pbox.setClipChildren(true);
        pbox.setFillWidth(true);
        setContent((Widget) pbox);
        dropSources.addSource(trackProvider.getTrackList());
    }

    @Override
    public void dispose() {
        // Clearing the field makes a second dispose skip the removal, and getTrackProvider and
        // getDropOwner return null afterwards.
        if (trackProvider != null) {
            dropSources.removeSource(trackProvider.getTrackList());
            trackProvider = null;
        }
        super.dispose();
    }

    protected String getDropHint() {
        return "Drop samples here";
    }

    /**
     * @return the trackProvider
     */
    public TrackProvider getTrackProvider() {
        return trackProvider;
    }

    @Override
    protected MouseInteraction onMousePressed(final MouseButton button, final double x, final double y, final InputModifiers modifiers, final int clickCount) {
        if (button == MouseButton.SELECTION) {
            return new SampleSelectionInteraction(this);
        }

        return super.onMousePressed(button, x, y, modifiers, clickCount);
    }

    protected abstract ZoneEntry createZone(final ZoneProvider zoneProvider);

    @Override
    public boolean acceptsDataSource(final FilterItem itemType) {
        return itemType instanceof SampleClipboardItem;
    }

    @Override
    public Element2 getInsertionPoint(final FilterItem dataSource, final DragEvent event) {
        // These hooks return -1 or 0.0 unless a subclass overrides them, and their results pass
        // unchanged into the insertion point.
        final int trackIndex = computeTrackIndex(dataSource, event);
        final int zoneIndex = computeZoneIndex(dataSource, event);
        final int laneIndex = computeLaneIndex(dataSource, event);
        final double time = computeDropTime(dataSource, event);
        MultisampleZoneGroup zoneHost = getSampleHostGroup();
        final TrackOwner owner = getTrackHost().getOwner();
        double x = event.getX();
        final double d = HitTester.toContainerX(this, x, this.zoneModel);
        ZoneHolder parent = null;
        final ItemSelection samples = zoneHost.getClipboardSource().getSelection();
        // A parent zone is passed only when exactly one item is selected in the clipboard source;
        // with none or several it stays null.
        if (samples.getCount() == 1) {
            parent = (ZoneHolder) samples.getItem(0);
        }
        final int dropZoneIndex;

        // d is the pointer x in zoneModel coordinates. Left of the model means before the first
        // row, and past its extent means after the last.
        if (d < 0.0) {
            dropZoneIndex = 0; // before the first
        } else if (d < this.zoneModel.getExtent()) {
            int index = this.zoneModel.indexAt(d);
            // A negative result encodes an insertion slot as -(slot) - 1, so -3 decodes to slot 2.
            if (index < 0) {
                index = -index - 1;
            }
            dropZoneIndex = index;
        } else {
            dropZoneIndex = this.zoneModel.getItemCount(); // after the last
        }
        int index;
        // A row index past the last row maps to the group's zone count, which appends at the end.
        // Otherwise the row's provider gives the index in the host group.
        if (dropZoneIndex >= this.zoneModel.getItemCount()) {
            index = zoneHost.getZoneCount();
        } else {
            ZoneEntry dropZone = (ZoneEntry) this.zoneModel.getItemAt(dropZoneIndex);
            index = zoneHost.indexOf(dropZone.getProvider());
            final long start = HitTester.toLocalPosition(dropZone, 0L, this);
            // The row's midpoint decides the side: for a row starting at 100 and 40 wide the
            // midpoint is 120, so x = 130 inserts after the row and x = 110 before it.
            if (x > start + (start + dropZone.getWidth() - start) / 2L) {
                // one index after
                ++index;
            }
        }

        return new MultisampleZoneInsertionPoint(zoneHost, parent, index, trackIndex, zoneIndex, laneIndex,
                time, getSampleSource(), null, owner, allowsMultiDrop());
    }

    protected boolean allowsMultiDrop() {
        return false;
    }

    public SampleOrigin getSampleSource() {
        return this.clipboardSampleSource.getOrigin();
    }

    protected int computeTrackIndex(final FilterItem dataSource, final DragEvent event) {
        return -1;
    }

    protected double computeDropTime(final FilterItem dataSource, final DragEvent event) {
        return 0.0;
    }

    protected int computeZoneIndex(final FilterItem dataSource, final DragEvent event) {
        return -1;
    }

    protected int computeLaneIndex(final FilterItem dataSource, final DragEvent event) {
        return -1;
    }


    @Override
    public void onInteractionChanged(final Target3 target) {
        updateInsertionPoint(extractInsertionPoint(target));

    }

    private void updateInsertionPoint(final MultisampleZoneInsertionPoint insertionPoint) {
        // Objects.equals accepts null on either side, so repaint runs only when the insertion
        // point actually changes, including when it is first set or cleared.
        if (!Objects.equals(insertionPoint, this.insertionPoint)) {
            this.insertionPoint = insertionPoint;
            repaint();
        }
    }

    /**
     * Returns null when there is no drop target or its location is not a multisample zone
     * insertion point, and that null clears the indicator.
     */
    private MultisampleZoneInsertionPoint extractInsertionPoint(final Target3 dropTarget) {
        if (dropTarget == null) {
            return null;
        }
        final Element2 location = dropTarget.getDropLocation();
        if (location instanceof MultisampleZoneInsertionPoint) {
            return (MultisampleZoneInsertionPoint) location;
        }
        return null;
    }

    @Override
    protected boolean hasDropIndicator() {
        return this.insertionPoint != null;
    }

    @Override
    protected void paint(final Canvas graphics) {
        super.paint(graphics);
        final MultisampleZoneInsertionPoint insertionPoint = this.insertionPoint;
        if (insertionPoint instanceof MultisampleZoneInsertionPoint) {
            long x;
            // The insert index is mapped to a row of samplesState using the zone model offset. An
            // index outside that list puts the line at the content end.
            final int trackIndex = LaneListUtils.findIndex(insertionPoint.getInsertIndex(), zoneModel.getOffset(), (List) samplesState.getValue());
            if (trackIndex >= 0 && trackIndex < samplesState.getCount()) {
                ZoneProvider track = (ZoneProvider) samplesState.getItemAt(trackIndex);
                x = HitTester.toLocalPosition(this.zoneModel.getComponentFor(track), 0L, this);
            } else {
                x = this.zoneModel.getContentEnd();
            }
            graphics.setColor(Colors.HIGHLIGHT);
            graphics.setLineWidth(getStrokeWidth());
            graphics.moveTo(0.0, x);
            graphics.lineTo(getViewWidth(), x);
            graphics.stroke();
        }
    }

    @Override
    protected boolean acceptsDrops() {
        return true;
    }

    protected ZoneEntry getZone(final ZoneProvider owner) {
        return (ZoneEntry) this.zoneModel.getComponentFor(owner);
    }

    public final TrackProvider getTrackHost() {
        return trackProvider;
    }

    public void releaseZone(ZoneProvider zoneOwner) {
        // Owners that have no widget are ignored.
        Component ui = this.zoneModel.getComponentFor(zoneOwner);
        if (ui != null) {
            ui.remove();
        }
    }

    /**
     * @return the sampleContext
     */
    public ClipboardSampleSource getSampleContext() {
        return clipboardSampleSource;
    }

    @Override
    public Object getDropOwner() {
        return getTrackProvider();
    }
}
