/*
 * Paints the notes of a track's clip, hit-tests the pointer to pick an edit, and forwards note
 * edits to the clip timeline view. Painting goes paintAllLayers, then paintLayer for the primary
 * note layer, the track's event list, and paintLayer again for the secondary layer on top. Each
 * note layer goes through renderTo and paintItems into the track's insertNoteRange walk.
 * Hit-testing reuses that same paintItems walk with a HitResultRenderer or HitCollector in place
 * of a drawing renderer, so what can be grabbed is what is drawn. setup must run first: it
 * configures the base with the view, attaches the note model's change listener, then calls
 * afterSetup.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.AdjustNoteVelocityDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.MouseDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.NoteDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.NoteEndDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.NoteStartDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.PencilDrawInteraction2;
import com.drarovan.flt.widget.core.timeline.renderer.AbstractItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.BaseOffsetRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ConditionalRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.OffsetCalculator;
import com.drarovan.flt.widget.core.timeline.renderer.ZeroOffsetRenderer;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.math3.util.FastMath;

import unnamed.ClipDocument;
import unnamed.AbstractSlotContainer;
import unnamed.Assertions3;
import unnamed.ClipEntry;
import unnamed.ClipTimelineView;
import unnamed.ChannelFilterMode;
import unnamed.CrossingSource;
import unnamed.DragResult;
import unnamed.Drawable;
import unnamed.Element2;
import unnamed.EventRenderable;
import unnamed.EventRenderer;
import unnamed.ExpressionTypes;
import unnamed.ExpressionType;
import unnamed.InputModifiers;
import unnamed.ItemFilter;
import unnamed.ItemModel;
import unnamed.LaneFilter;
import unnamed.Listenable;
import unnamed.NoteSpec;
import unnamed.Defaults;
import unnamed.LaneWrapper;
import unnamed.ModulatedParameter;
import unnamed.MouseButton;
import unnamed.NoteClipboardDevice;
import unnamed.NoteEvent;
import unnamed.NoteModel;
import unnamed.NotePosition;
import unnamed.NoteTemplate;
import unnamed.NoteSelection;
import unnamed.NoteTrackBase;
import unnamed.OrderedMarker;
import unnamed.PresetConverter;
import unnamed.Session;
import unnamed.TimelineContext;
import unnamed.TimelineLayoutHost;
import unnamed.TrackInfo;
import unnamed.TrackKey;
import unnamed.WarpMode2;
import unnamed.AbstractDragInteraction;
import unnamed.MidiNoteTarget;

/**
 * Subclasses supply the row mapping (getRowValue, getRowIndex, getFocusedRow, getRowCount), the
 * lane name and the velocity and duplicate flags. The defaults here map no rows and give an empty
 * lane name.
 */
public abstract class AbstractNoteTimeline extends NoteWidgetBase implements TrackBound,
                                                                             ItemSource
{
    protected AbstractNoteTimeline() {
        super();
    }

    /**
     * A view is required, but it is checked only by an assertion. The track info is passed as
     * null, so it comes from the view; a view that is a layout host holds the timeline's note model.
     */
    protected final void setup(ClipTimelineView tv, boolean localMode) {
        assert Assertions3.verify(tv != null);
        // Configures the base with the view and local mode; the track info comes from the view
        // later through getTrackInfo.
        super.configure(null, tv, localMode);
        // A view that is a layout host (a slot container) holds the timeline's note model.
        if (tv instanceof TimelineLayoutHost) {
            attachModel((TimelineLayoutHost) tv);
        }
        // Runs last, once any model listeners are attached.
        afterSetup();
    }

    @Override
    public boolean isSameTrack(TrackBound other) {
        // Compares the keys by reference. Two timelines without a view both have a null key, so
        // they count as the same track.
        return getTrackKey() == other.getTrackKey();
    }
    public NoteModel getNoteModel() {
        // Goes to the base class with super, because this class overrides getNoteModelBase to
        // return this method's result.
        return (NoteModel) super.getNoteModelBase();
    }

    /** The host of the timeline: the lane's host, drawn in the timeline theme of the timeline's theme binding. */
    @Override
    public NoteTimelineHost getHost() {
        // The lane's host is read once; the returned wrapper hands back its host object on each
        // call.
        final HostInfo host = super.getHost();
        return new NoteTimelineHost() {
            @Override
            public Object getHostObject() {
                return host.getHostObject();
            }

            @Override
            public NoteTimelineHost.HostStyle getStyle() {
                // The style is a lambda, so each getTheme call walks the theme binding again
                // instead of keeping one theme.
                return () -> getThemeBinding().getThemeSource().getThemes().getTimelineTheme();
            }
        };
    }

    public com.drarovan.flt.widget.theme.TimelineTheme getTheme() {
        // Builds a fresh host wrapper on each call.
        return getHost().getStyle().getTheme();
    }

    @Override
    public CrossingSource createHandle(boolean z, boolean z1) {
        // Uses the view's crossings when a view is set, and the base handle otherwise.
        ClipTimelineView tv = getTimelineView();
        if (tv != null) {
            return tv.getCrossings(z, z1);
        } else {
            return super.createHandle(z, z1);
        }
    }
    @Override
    protected void renderTo(Drawable drawable, double d, double d1) {
        // Wraps the drawable with this lane's name and flags, and walks it through the current
        // lane filter with both flags off.
        paintItems(wrap(drawable), d, d1, getLaneFilter(), false, false);
    }

    /**
     * Hands what lies between two times to a renderer, hit tester or collector; the walk over the
     * notes is the track's (as NoteClipWidget hands its renderers to it); a lane bound to no clip
     * model (an automation lane's) has none.
     */
    protected void paintItems(NoteSpec renderer, double from, double to, LaneFilter filter, boolean b, boolean b1) {
        // Without a clip model or a track, nothing is painted and nothing is hit.
        NoteTrackBase track = getClipModel() != null ? getClipModel().getTrack() : null;
        if (track != null) {
            // Along with the caller's lane filter, the walk always gets the default item filter;
            // the two flags are passed on unchanged.
            track.insertNoteRange(renderer, from, to, filter, Defaults.defaultFilter(), b, b1);
        }
    }

    /** The walk over the whole range given, with the default filter. */
    protected void paintItems(NoteSpec renderer, double from, double to) {
        paintItems(renderer, from, to, Defaults.getDefaults(), false, false);
    }

    /**
     * Builds the same wrapper as the named-lane paintItems, under getLaneName.
     */
    protected LaneWrapper wrap(Drawable drawable) {
        return new LaneWrapper(drawable,
                               getLaneName(),
                               isClipMode(),
                               supportsVelocityEdit(),
                               allowsDuplicate());
    }

    /**
     * Velocity dragging needs both this and canAdjustVelocity to be true. This base returns false,
     * so the velocity drag only starts if a subclass turns it on.
     */
    protected boolean supportsVelocityEdit() {
        return false;
    }

    protected boolean allowsDuplicate() {
        return false;
    }

    protected boolean canAdjustVelocity() {
        return true;
    }

    @Override
    protected void paintEvents(EventRenderable renderable, double d, double d1, boolean b) {
        // The renderable must be an EventRenderer, or the cast throws. Events are never painted as
        // a preview here.
        paintEventRenderer((EventRenderer) renderable, getLaneName(), d, d1, false, getLaneFilter());
    }

    @Override
    public TimelineContext getContext(ModulatedParameter parameter) {
        // Clip mode edits in the parameter's main context; any other mode uses the default context
        // of the shared one.
        if (isClipMode()) return parameter.getParameterBinding().getMainContext();
        return parameter.getParameterBinding().getSharedContext().getDefaultContext();
    }

    @Override
    public ExpressionType getGridUnit() {
        // Needs a non-empty lane name, which getGridUnitByName asserts, so the grid depends on a
        // subclass overriding getLaneName.
        return getGridUnitByName(getLaneName());
    }

    @Override
    public double getGridStep() {
        return ExpressionTypes.stepOf(getGridUnit());
    }

    public AbstractSlotContainer getClipModel() {
        // Goes to the base class with super, because getRawModel is overridden below to return
        // this.
        return (AbstractSlotContainer) super.getRawModel();
    }

    @Override
    public Element2 buildNote(Session session, NotePosition position) {
        double time = position.getTime();
        double pitch = position.getPitch();
        // The position's time is mapped through xToTime, and its pitch through getRowIndex. With
        // the base row mapping, both the row and the focused row are -1.
        double d = xToTime(time);
        int i = getRowIndex(pitch);
        int focusedRow = getFocusedRow();
        CrossingSource crossing = getCrossingSource();

        // Requires a clip model; the note map is built from it on each call.
        Map map = getClipModel().buildNoteMap();

        return getTimelineView().buildNote(session, d, i, focusedRow, position.getVelocity(), position.getDuration(), crossing, map);
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    public double getRowValue(int i) {
        return 0;
    }

    public int getRowIndex(double d) {
        return -1;
    }

    public int getFocusedRow() {
        return -1;
    }

    @Override
    protected AbstractDragInteraction
      createHoverAction(MouseButton button,
                        DoublePoint point,
                        InputModifiers modifiers,
                        double d, double d1,
                        GraphicsContext gc,
                        LongRectangle bounds)
    {
        // The base class's hover action is offered only while the widget is interactive.
        AbstractDragInteraction action =
            isInteractive() ?
            super.createHoverAction(button, point, modifiers, d, d1, gc, bounds)
            : null;

        // When nothing else claimed the press and it is a selection press, a note under the
        // pointer still starts a drag.
        if (action == null && button.equals(MouseButton.SELECTION)) {
            AbstractItemRenderer renderer = createRenderer(gc, bounds);
            HitResultRenderer hitRenderer = new HitResultRenderer(renderer, point, modifiers);
            // Hit-tests by painting the visible range through a HitResultRenderer that records
            // what lies under the point.
            paintItems(hitRenderer, d, d1, getFilter(), false, false);
            OrderedMarker marker = (OrderedMarker) hitRenderer.getHit();
            // No hit leaves action null, so the method returns null.
            if (marker != null) {
                return new TimelineDragHandler(this, marker);
            }
        }

        return action;
    }

    protected AbstractItemRenderer createRenderer(GraphicsContext gc,
                                                  LongRectangle bounds)
    {
        // Renders with a zero offset, against the current selection and the given bounds.
        return new ZeroOffsetRenderer(gc, this, this, getSelection(), bounds.asLongRectangle());
    }

    public MidiNoteTarget getPrimaryClip() {
        // Needs a clip model with a track, and takes that track's first clip.
        return getClipModel().getTrack().getFirstClip();
    }

    public ProjectDocument getEditedDocument() {
        return getTimelineView().getDocumentHost().getProjectDocument();
    }

    @Override
    protected void handleDropResult(double d, double d1,
                                    DragResult result,
                                    ModulatedParameter parameter,
                                    NoteEvent note,
                                    ExpressionType gridUnit)
    {
        // A null note is ignored. The last argument is -1, as handed to the view's updateNote.
        if (note != null) {
            getTimelineView().updateNote(parameter, note, gridUnit, d, d1, -1);
        }
    }

    @Override
    protected void paintGrid(GraphicsContext gc,
                             double d, double d1,
                             LongRectangle bounds)
    {
        super.paintGrid(gc, d, d1, bounds);
    }

    @Override
    protected final void paintAllLayers(GraphicsContext gc,
                                        double d, double d1,
                                        LongRectangle bounds)
    {
        // Layer order is the primary note layer, then the track's event list, then the secondary
        // note layer, so the secondary pass draws on top of both.
        paintLayer(gc, d, d1, bounds, false);

        NoteTrackBase track = getClipModel() != null ? getClipModel().getTrack() : null;
        if (track != null) {
            List list = track.getEventList();
            // A track without an event list paints only the two note layers.
            if (list != null) paintEventList(gc, d, d1, bounds, list);
        }

        paintLayer(gc, d, d1, bounds, true);
    }

    /**
     * Paints the items of the track's event list that lie between the two times, each through a
     * renderer like the note layer's, in list order; stops once the renderer wants no more.
     */
    protected void paintEventList(GraphicsContext gc, double d, double d1, LongRectangle bounds, List list)
    {
        // A single renderer serves the whole list, so state it keeps carries from item to item.
        final ConditionalRenderer renderer = new ConditionalRenderer(gc, this, this, getSelection(), bounds);
        for (Object o : list) {
            // Entries that are not paint targets are skipped. A false answer from visitItem ends
            // the loop, and later items are not painted.
            if (o instanceof unnamed.PaintTarget
                && !unnamed.AutomationRenderer.visitItem(renderer, (unnamed.PaintTarget) o, d, d1)) {
                return;
            }
        }
    }

    protected void paintLayer(GraphicsContext gc,
                              double d, double d1, LongRectangle bounds,
                              boolean secondary)
    {
        // Hook for subclasses to add layers; the base paints only notes.
        paintNoteLayer(gc, d, d1, bounds, secondary);
    }

    protected void paintNoteLayer(GraphicsContext gc,
                                  double d, double d1,
                                  LongRectangle bounds,
                                  boolean secondary)
    {
        // Only a clip model that is a NoteClipboardDevice gets its notes painted; for any other,
        // this layer stays empty.
        if (getClipModel() instanceof NoteClipboardDevice) {
            NoteSelection selection = getSelection();
            ConditionalRenderer renderer = new ConditionalRenderer(gc, this, this, selection, bounds);
            // The second pass draws in overlay mode.
            renderer.setOverlayMode(secondary);
            renderTo(renderer, d, d1);
        }
    }

    @Override
    protected boolean acceptsPoint(double d, double d1) {
        return true;
    }

    @Override
    protected MouseDragAction
      createStartDragAction(DoublePoint point,
                            InputModifiers modifiers,
                            HitResultRenderer hitRenderer)
    {
        // Both edge drags start from the position where the hit landed.
        return new NoteStartDragAction(this, getSelection(), hitRenderer.getPosition());
    }

    @Override
    protected MouseDragAction
      createEndDragAction(DoublePoint point,
                          InputModifiers modifiers,
                          HitResultRenderer hitRenderer)
    {
        return new NoteEndDragAction(this, getSelection(), hitRenderer.getPosition());
    }

    protected AbstractDragInteraction
      createNoteInteraction(DoublePoint point,
                            InputModifiers modifiers,
                            NoteSelection selection,
                            HitResultRenderer hitRenderer,
                            OrderedMarker marker,
                            GraphicsContext gc,
                            LongRectangle bounds,
                            double d, double d1)
    {
        // Reads the keyboard's live modifiers, so the velocity drag needs both the event's and the
        // current modifiers.
        InputModifiers pressedModifiers = getWidgetHost().getPointerState().getKeyboardState().getModifiers();
        MouseDragAction k = null;
        // Velocity dragging needs the primary modifier, matching live modifiers and both velocity
        // flags.
        if (modifiers.isPrimary() && modifiers.matches(pressedModifiers) && supportsVelocityEdit() && canAdjustVelocity()) {
            k = new AdjustNoteVelocityDragAction(this);
        }

        if (k == null) {
            double position = hitRenderer.getPosition();
            DoubleRectangle rectangle = hitRenderer.getBounds();
            double left = rectangle.getMinX();
            double right = rectangle.getMaxX();
            double width = right - left;
            // Handle width in pixels; only notes wider than it get edge zones.
            int margin = getHandleWidth();
            // Grabbing near an edge of a wide enough note resizes that edge
            if (width > margin) {
                double x = point.getX();
                // The edge zone is the handle width, capped at a quarter of the note. For a note
                // from 100 to 140 with a handle width of 6, edgeSize is min(6, 10) = 6.
                int edgeSize = (int) FastMath.min(margin, width / 4.0);
                // Continuing the example, x = 137 meets 137 >= 106 and 137 >= 134, so the end edge
                // is dragged.
                if (x >= left + edgeSize && x >= right - edgeSize) {
                    k = new NoteEndDragAction(this, selection, position);
                } else if (x <= left + edgeSize && x <= right - edgeSize) {
                    k = new NoteStartDragAction(this, selection, position);
                }
            }
        }

        // k may be null here, which gives a plain move of the selection grabbed at the marker.
        return new NoteDragInteraction(this, marker, k, point, selection, true);
    }

    @Override protected AbstractDragInteraction
      createDragInteraction(MouseButton button,
                            DoublePoint point,
                            InputModifiers modifiers,
                            double d, double d1,
                            GraphicsContext gc,
                            LongRectangle bounds)
    {
        if (button.equals(MouseButton.SELECTION)) {
            AbstractItemRenderer renderer = createRenderer(gc, bounds);

            double x = point.getX();
            double y = point.getY();

            // Collects every item touching a 1x1 box centred on the pointer.
            HitCollector collector = new HitCollector(renderer, new DoubleRectangle(x - 0.5, y - 0.5, 1, 1));

            double time = positionToTime(x);

            // Holding the primary modifier turns snapping off.
            double snapped = modifiers.isPrimary() ? time : getSnapper().snap(time);

            // A snap result of negative infinity means no snap position was found, so the raw time
            // is used.
            double value = snapped == Double.NEGATIVE_INFINITY ? time : snapped;

            // Hits are gathered over the whole visible range before drawing starts, and are handed
            // to the pencil.
            paintItems(collector, d, d1, getFilter(), false, false);

            List hits = collector.getHits();

            ClipTimelineView view = getTimelineView();
            NoteTrackBase track;
            // A view that is a slot container gives its track; otherwise the view itself is taken
            // as the track.
            if (view instanceof AbstractSlotContainer) {
                track = ((AbstractSlotContainer) view).getTrack();
            } else {
                track = (NoteTrackBase) view;
            }

            // With no track, or a blocked clip, the press goes to the base class's drag instead of
            // the pencil.
            if (track != null && !track.isClipBlocked()) {
                return new PencilDrawInteraction2(track, value, -1, -1, hits);
            }
        }
        return super.createDragInteraction(button, point, modifiers, d, d1, gc, bounds);
    }

    protected LaneFilter getFilter() {
        // Hook for the filter used when hit-testing and drawing with the pencil; it defaults to
        // the lane filter.
        return getLaneFilter();
    }

    /**
     * The lanes whose notes are painted and hit: while the track's channel mode hides the other
     * channels, only the lanes of its chosen channel.
     */
    @Override
    protected LaneFilter getLaneFilter() {
        final LaneFilter lanes = super.getLaneFilter();
        final NoteTrackBase track = getClipModel() != null ? getClipModel().getTrack() : null;
        // Any other channel mode, or a missing track or note target, keeps the base filter
        // unchanged.
        if (track == null || track.getNoteTarget() == null || ((Listenable) track.getNoteTarget().channelFilterMode())
                .getValue() != ChannelFilterMode.SELECTED_CHANNELS_ISOLATED) {
            return lanes;
        }
        // The channel is read when the filter is built, and this method builds a new filter on
        // each call.
        final int channel = track.getNoteTarget().getTrackBank().get();
        // With channel 3 chosen, a NoteTemplate lane passes only if its channel is 3. Lanes of
        // other types pass whenever the base filter accepts them.
        return lane -> lanes.accepts(lane) && (!(lane instanceof NoteTemplate) || ((NoteTemplate) lane).getChannel() == channel);
    }

    @Override
    protected final TrackInfo getTrackInfo() {
        return (TrackInfo) getTrackSource();
    }

    @Override
    protected void detachNoteListener(ClipDocument document) {
        // Detach mirrors attach: the base stops listening first, then the document is unbound.
        // attachNoteListener binds first and then calls the base.
        super.detachNoteListener(document);
        unbindDocument(document);
    }

    @Override
    protected void attachNoteListener(ClipDocument document) {
        bindDocument(document);
        super.attachNoteListener(document);
    }

    @Override
    protected void attachModel(TimelineLayoutHost layoutHost) {
        super.attachModel(layoutHost);
        NoteModel model = (NoteModel) layoutHost.getModel();

        // Listens to the position and length of both handles, so moving or resizing either edge
        // reaches noteChangeListener.
        model.getStartHandle().getPositionProperty().addListener(noteChangeListener);
        model.getEndHandle().getPositionProperty().addListener(noteChangeListener);
        model.getStartHandle().getLengthProperty().addListener(noteChangeListener);
        model.getEndHandle().getLengthProperty().addListener(noteChangeListener);
    }

    @Override
    protected void detachModel(TimelineLayoutHost layoutHost) {
        // Removes the same four listeners before the base detaches the model, mirroring
        // attachModel.
        NoteModel model = (NoteModel) layoutHost.getModel();

        model.getStartHandle().getPositionProperty().removeListener(noteChangeListener);
        model.getEndHandle().getPositionProperty().removeListener(noteChangeListener);
        model.getStartHandle().getLengthProperty().removeListener(noteChangeListener);
        model.getEndHandle().getLengthProperty().removeListener(noteChangeListener);

        super.detachModel(layoutHost);
    }

    @Override
    public double getValueAt(ModulatedParameter parameter,
                             double d,
                             boolean b)
    {
        // Reads values, and applies edits below, through the view; all of these need a view.
        return getTimelineView().getValueAt(parameter, d, b);
    }

    @Override
    public void updateNote(ModulatedParameter parameter,
                           NoteEvent note,
                           ExpressionType gridUnit,
                           double d, double d1,
                           int i)
    {
        getTimelineView().updateNote(parameter, note, gridUnit, d, d1, i);
    }

    @Override
    public void moveNote(ModulatedParameter parameter,
                         NoteEvent note,
                         ExpressionType gridUnit,
                         double d, double d1)
    {
        getTimelineView().moveNote(parameter, note, gridUnit, d, d1);
    }

    public final ExpressionType getGridUnitByName(String s) {
        // Both assertions only run when assertions are enabled; lookup itself gets no extra check.
        assert Assertions3.check(s != null);
        assert Assertions3.check(!s.isEmpty());
        return ExpressionTypes.lookup(s);
    }

    protected String getLaneName() {
        // The empty default suits lanes that never ask for a grid unit.
        return "";
    }

    @Override
    public TrackKey getTrackKey() {
        ClipTimelineView tv = getTimelineView();
        // Without a view there is no key; the two methods below likewise return null then.
        return tv != null ? tv.getTrackKey() : null;
    }

    @Override
    public Collection getClips() {
        ClipTimelineView tv = getTimelineView();
        return tv != null ? tv.getClips() : null;
    }

    @Override
    public Context2 getClip() {
        ClipTimelineView tv = getTimelineView();
        return tv != null ? tv.getClip() : null;
    }

    public long getOffsetTicks() {
        // The base timeline has no offset.
        return 0;
    }

    public int getWidthInt() {
        // The cast drops the fraction, so a width of 99.7 gives 99.
        return (int) getWidthUnits();
    }

    @Override
    public List wrapClips(List list) {
        boolean clipMode = isClipMode();
        List result = new ArrayList(list.size());

        // The result keeps the list's order and size. Each entry must be either a PresetConverter
        // or a ClipEntry, or the cast throws.
        for (Context2 ctx : (List<Context2>) list) {
            if (ctx instanceof PresetConverter) {
                // Preset converters are passed through as they are.
                result.add((PresetConverter)ctx);
            } else {
                ClipEntry entry = (ClipEntry) ctx;
                ItemModel model = entry.getModel();
                ItemFilter filter = model.getFilter();
                // Other entries are wrapped with their model's filter and its filtered state, an
                // offset of 0 and the current clip mode.
                result.add(entry.createItem(model,
                                            filter,
                                            filter.isFiltered(),
                                            0,
                                            clipMode));
            }
        }
        return result;
    }

    @Override
    protected BaseOffsetRenderer createTouchHandler(DoublePoint point, double d, AutomationLaneBase lane)
    {
        // The calculator gets the row height as its zoom, through getZoomMode.
        return new OffsetCalculator(point, d, lane, getWidthUnits(), isClipMode(), getZoomMode());
    }

    @Override
    public TimelineLayoutHost getRawModel() {
        // Reports the clip model as the raw model, and getClipModel reads it from the base.
        return getClipModel();
    }

    @Override
    public com.drarovan.flt.widget.theme.WidgetTheme getThemeProvider() {
        return getTheme();
    }

    @Override
    public WarpMode2 getNoteModelBase() {
        return getNoteModel();
    }

    /** Repaints the area of the timeline (x, y, width, height in pixels). */
    public void repaintArea(final long x, final long y, final long width, final long height) {
        // Takes pixel coordinates and repaints just that rectangle.
        this.repaint(new LongRectangle(x, y, width, height));
    }

    /** The position (time) at x pixels, before it is snapped or converted to local units. */
    public double findPosition(double x) {
        return xToTime(x);
    }

    /** The number of note rows; the default row mapping has none, and subclasses with note rows override it. */
    public int getRowCount() {
        return 0;
    }

    /** The height of one row: the lane's height shared among its rows, or the whole lane when it has none. */
    public double getLaneHeight() {
        final int rows = getRowCount();
        // With a height of 120 and 12 rows, each row is 10; with no rows, the whole 120 is used.
        return rows > 0 ? (double) getHeight() / rows : (double) getHeight();
    }

    /** The vertical zoom: the height of one note row (getLaneHeight), as the offset renderers measure notes with it. */
    public double getZoomMode() {
        return getLaneHeight();
    }

    /**
     * Hands what lies between two times to a renderer as a drawable of the named lane, with this
     * lane's flags, through the lane filter.
     */
    protected void paintItems(Drawable renderer, String laneName, double from, double to, boolean preview, LaneFilter filter) {
        // Same wrapper as wrap, but under the given lane name; the second walk flag is always
        // false here.
        paintItems(new LaneWrapper(renderer, laneName, isClipMode(), supportsVelocityEdit(), allowsDuplicate()),
                   from, to, filter, preview, false);
    }

    /** Paints an event renderer over the named lane (paintItems under the name the event paths use). */
    protected void paintEventRenderer(EventRenderer renderer, String laneName, double from, double to, boolean preview, LaneFilter filter) {
        paintItems(renderer, laneName, from, to, preview, filter);
    }

    /** The scroll viewport the timeline is shown in: its nearest ViewportBox ancestor, or null. */
    public unnamed.ViewportBox getViewport() {
        return (unnamed.ViewportBox) findAncestor(unnamed.ViewportBox.class);
    }

    /**
     * As moveNote for a note given as the lane target it is: the note timelines hand their notes
     * on as lane targets.
     */
    public void moveNote(ModulatedParameter parameter, unnamed.LaneTarget lane, ExpressionType gridUnit, double d,
                         double d1)
    {
        // The lane target must be a NoteEvent, or the cast throws.
        moveNote(parameter, (NoteEvent) lane, gridUnit, d, d1);
    }

    /** The model of the editor this timeline item follows (a track editor's timeline model). */
    private unnamed.TimelineModel timelineModel;

    /** Makes the item follow the model and shows it anew. */
    public void setModel(final unnamed.TimelineModel model)
    {
        this.timelineModel = model;
        // Refreshes at once, so the new model is shown without waiting for a change event.
        refresh();
    }

    /** The time stretch of the clip the widget shows; a clip that is not a stretched event plays at 1. */
    public double getTimeStretch() {
        final Context2 clip = getClip();
        // A clip event reports its own stretch; any other clip, or none, gives 1.0.
        return clip instanceof unnamed.ClipEvent ? ((unnamed.ClipEvent) clip).getStretch() : 1.0;
    }

    /** The layout of the widget's lane: the lane layout attached to it, or null while none is. */
    public unnamed.LaneLayout getLaneLayout() {
        // Comes straight from the base, so it can be null before a layout is attached.
        return getAttachedLayout();
    }
}
