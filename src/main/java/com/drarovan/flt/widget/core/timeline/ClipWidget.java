/*
 * Draws one clip's content on a timeline in layers and accepts clip and automation drops as
 * insertion points at the drop time. Painting starts in paintLayers: base layers come first, then,
 * when the model's source has a track, lane regions, a faded highlight pass, divider lines in the
 * gaps between notes and event overlays. paintBorder adds an overlay, outlines and, on tall enough
 * widgets, gated ranges. Most painters build a renderer, set its colors and flags, and hand it to
 * AutomationRenderer through paintItems, which picks the render call from its markers and notes
 * flags. State comes from the ClipWidgetModel host model; several getters and painters return
 * empty results or stop early when it or its source is missing.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.document.core.iface.ClipData;
import com.drarovan.flt.document.core.iface.clipboard.automation.ArrangerAutomationInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;
import com.drarovan.flt.widget.core.timeline.interaction.ClipSelectionInteraction;
import com.drarovan.flt.widget.core.timeline.renderer.ArrangerClipRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipRegionRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.EditableRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.GatedRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.LaneRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.OverlayPainter;
import com.drarovan.flt.widget.theme.DividerTheme;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Context2;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.NoteList;
import unnamed.ParameterValue;
import unnamed.LaneFilter;
import unnamed.ViewContext;
import unnamed.TimelineContext;
import unnamed.DocumentPanel;
import unnamed.IndexedItem;
import unnamed.ValueMode;
import unnamed.ValueReference;
import unnamed.LaneListUtils;
import unnamed.TimelineItem;
import unnamed.TimelineLayoutHost;
import unnamed.ModulatedParameter;
import unnamed.ClipEntry;
import unnamed.NoteClipboardDevice;
import unnamed.ArrangerOverviewTimeSelection;
import unnamed.TimelineSelection;
import unnamed.Painter;
import unnamed.WidgetHost;
import unnamed.SelectionHost;
import unnamed.ClipTimelineView;
import unnamed.ClipWidgetModel;
import unnamed.Metrics;
import unnamed.MidiNoteTarget;
import unnamed.DropContext;
import unnamed.GestureEvent;
import unnamed.DropTarget;
import unnamed.NoteSink;
import unnamed.Assertions3;
import unnamed.ParameterSource;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.IndexedLane;
import unnamed.ExpressionTypes;
import unnamed.WarpMode2;
import unnamed.Defaults;
import unnamed.DocumentViewController;
import unnamed.AutomationRenderer;
import unnamed.Parameter4;
import unnamed.AutomationData;
import unnamed.PaintTarget;
import unnamed.PresetSourceBase;
import unnamed.Session;
import unnamed.Element2;
import unnamed.CrossingSource;
import unnamed.Color3;
import unnamed.ItemComparator;
import unnamed.MouseDragInteraction;

public class ClipWidget extends ClipRegion implements DropTarget, TrackBound {

    /**
     * Factory that runs initialize and then setupSlots on the new widget; the assertion then
     * checks that the widget context is valid once both have run.
     */
    public static ClipWidget create(WidgetHost host, boolean autoSelect) {
        final ClipWidget overview = new ClipWidget();
        overview.initialize(host, autoSelect);
        overview.setupSlots();

        assert Assertions3.isValid(overview.getWidgetContext());

        return overview;
    }

    protected ClipWidget() {
    }

    /**
     * Calls init first, then stores autoSelect before setupSelection runs, so setupSelection
     * already sees the final flag.
     */
    protected final void initialize(WidgetHost host, boolean autoSelect) {
        init(host, true);

        this.autoSelect = autoSelect;
        setupSelection();
    }

    /**
     * When autoSelect is set and an unlocked model exists, the model is selected before
     * super.dispose runs; a locked model or a missing model is left alone.
     */
    @Override
    public void dispose() {
        final ClipWidgetModel model = getClipWidgetModel();
        if (autoSelect && model != null && !model.isLocked()) {
            model.select();
        }

        super.dispose();
    }

    public WidgetTheme getTheme() {
        return getContext().getSettings().getTheme();
    }

    /**
     * Casts the host model from the superclass; returns null when no host model is set.
     */
    public ClipWidgetModel getClipWidgetModel() {
        return (ClipWidgetModel) super.getHostModel();
    }

    public TimelineSelection getTimeSelection() {
        return ArrangerOverviewTimeSelection.getInstance();
    }

    /**
     * Yields an empty list when there is no model, so callers can iterate without a null check.
     */
    @Override
    public Collection getItems() {
        final ClipWidgetModel model = getClipWidgetModel();

        if (model != null)  {
            return model.getItems();
        }

        return Collections.EMPTY_LIST;
    }

    /**
     * Returns null without a model, unlike getItems, which returns an empty list.
     */
    @Override
    public Context2 getContext2() {
        final ClipWidgetModel model = getClipWidgetModel();

        if (model != null)  {
            return model.getContext2();
        }

        return null;
    }

    /**
     * Only clip insertion and automation insertion sessions are accepted; any other session type
     * is refused.
     */
    @Override
    public boolean acceptsDataSource(Session session) {
        return session instanceof ClipInsertionVisitor
                || session instanceof AutomationInsertionVisitor
                ;
    }

    /**
     * The drop's x position is converted to a time once and used for either kind of insertion
     * point, along with the crossing source and the current warp mode.
     */
    @Override
    public Element2 getInsertionPoint(Session session, DropContext event) {
        final MidiNoteTarget target = getItemSource();
        final CrossingSource crossing = getCrossingSource();
        final double time = toTime(event.getX());
        final WarpMode2 mode = getWarpSettings().getMode();

        // An automation drop uses the source node and passes the same time as both ends of its
        // range; every other accepted session becomes a clip insertion at the item source.
        if (session instanceof AutomationInsertionVisitor) {
            return new ArrangerAutomationInsertionPoint(getSource().getNode(), time, time, crossing, mode);
        }

        return new ArrangerClipInsertionPoint(target, time, crossing, mode);
    }

    @Override
    public CrossingSource getCrossingSource(boolean adaptDuration, boolean adaptMode) {
        return super.getCrossingSource(adaptDuration, adaptMode);
    }

    /**
     * Order matters: each later pass draws over the earlier ones, so the playhead overlays come
     * last.
     */
    @Override
    protected void paintLayers(GraphicsContext sf, double minValue, double maxValue, LongRectangle updateArea) {
        super.paintLayers(sf, minValue, maxValue, updateArea);

        paintContent(sf, minValue, maxValue, updateArea, true, true, true);

        final ClipWidgetModel model = getClipWidgetModel();
        final PresetSourceBase item = model != null ? model.getSource() : null;

        // The timeline, highlight, divider and playhead passes need a model, a source and a track;
        // without any of them only the base layers and content are painted.
        if (model != null && item != null && item.getTrack() != null) {
            final LaneFilter filter = Defaults.create();
            paintTimeline(sf, minValue, maxValue, updateArea);
            paintHighlight(sf, minValue, maxValue, updateArea, filter);

            final ClipEntry entry = item.getTrack().getPalette().create(item.getClip());
            // Dividers are drawn only when the palette yields no entry for the clip or that
            // entry's source reports state 0.
            if (entry == null || entry.getSource().getState() == 0) {
                paintDividers(sf);
            }

            paintPlayhead(sf, minValue, maxValue, updateArea);
        }

    }

    @Override
    protected void paintContent(GraphicsContext sf, double minValue, double maxValue, LongRectangle updateArea) {
        getPainter().paint(sf, minValue, maxValue, updateArea);
    }

    @Override
    protected void paintTrackBackground(GraphicsContext sf) {
        // no background
    }

    /**
     * Draws the lane painter only when getLane returns one; with no lane nothing is drawn.
     */
    protected void paintOverlay(GraphicsContext sf) {
        final OverlayPainter painter = getLane();
        if (painter != null) {
            painter.paint(sf);
        }
    }

    /**
     * Stops early when there is no model, source or track. The overlay and outlines are always
     * drawn after that; the gated range pass runs only when getMinSize is at least 35, for example
     * at 40 but not at 34.
     */
    @Override
    protected void paintBorder(GraphicsContext sf, double startValue, double endValue, LongRectangle updateArea) {
        final ClipWidgetModel model = getClipWidgetModel();
        if (model == null) {
            return;
        }

        final PresetSourceBase entry = model.getSource();
        if (entry == null || entry.getTrack() == null) {
            return;
        }

        final LaneFilter filter = Defaults.create();

        final boolean showNotes = getMinSize() >= 35;

        paintOverlay(sf);
        paintBorder(sf, startValue, endValue, updateArea, filter);

        if (showNotes) {
            paintRange(sf, startValue, endValue, updateArea, filter);
        }
    }

    /**
     * Outlines use the theme line color; when the source has no target, the color is mixed down
     * and blended with the background so it reads as inactive. paintItems with both flags set
     * sends this renderer to renderRange.
     */
    protected void paintBorder(GraphicsContext sf, double startValue, double endValue, LongRectangle updateArea, LaneFilter filter) {
        final PresetSourceBase entry = getSource();
        assert Assertions3.check(entry != null);

        final Theme theme = getContext().getSettings().getTheme();
        Color3 color = theme.getColors().getLineColor().select(this);

        if(entry.getTarget() == null) {
            final Color3 background = getBackgroundColor().select(this);
            color = color.mix(0.5f).blend(background);
        }

        final EditableRenderer renderer = new EditableRenderer(sf, getItemSource(), this, this, this,
                getSelection(), updateArea, false, getDefaultView(), false, null);

        renderer.setColor(color);
        renderer.setSelectable(true);
        renderer.setVisible2(true);
        renderer.setState(true);
        renderer.setSelected(true);

        paintItems(startValue, endValue, entry, filter, renderer, true, true);
    }

    /**
     * Highlight color starts as the line color mixed to 0.3 and blended with the background, and
     * is faded once more when the source has no target. The renderer is drawn hidden, first over
     * uncovered parts (markers off) and then over the offset range restricted by a ClipLaneFilter
     * built on this widget.
     */
    protected void paintHighlight(GraphicsContext sf, double startValue, double endValue, LongRectangle updateArea, LaneFilter filter) {
        final PresetSourceBase entry = getSource();

        final Color3 background = getBackgroundColor().select(this);
        final Theme theme = getContext().getSettings().getTheme();
        Color3 color = theme.getColors().getLineColor().select(this).mix(0.3f).blend(background);

        if (entry.getTarget() == null) {
            color = color.mix(0.5f).blend(background);
        }

        final EditableRenderer renderer = new EditableRenderer(sf, getItemSource(), this, this, this,
                getSelection(), updateArea, false, getDefaultView(), true, null);

        renderer.setColor(color);
        renderer.setSelectable(true);
        renderer.setVisible2(true);
        renderer.setState(true);
        renderer.setSelected(true);
        renderer.setVisible(false);

        paintItems(startValue, endValue, entry, filter, renderer, false, true);

        ClipLaneFilter highlightFilter = new ClipLaneFilter(this);
        AutomationRenderer.renderRangeWithOffset(entry, renderer, startValue, endValue, filter, highlightFilter, false, true);
    }

    /**
     * The fill color is the line color passed through fade; both colors are dimmed against the
     * background when the source has no target.
     */
    protected void paintRange(GraphicsContext sf, double startValue, double endValue, LongRectangle updateArea, LaneFilter filter) {
        final PresetSourceBase entry = getSource();
        assert Assertions3.check(entry != null);

        final Theme theme = getContext().getSettings().getTheme();
        Color3 color = theme.getColors().getLineColor().select(this);

        Color3 fillColor = color.fade(0, -0.4f, 0.5f);
        if(entry.getTarget() == null) {
            final Color3 background = getBackgroundColor().select(this);
            color = color.mix(0.5f).blend(background);
            fillColor = fillColor.mix(0.5f).blend(background);
        }

        final GatedRenderer renderer = new GatedRenderer(sf, getItemSource(), this, this, this,
                    getSelection(), updateArea, null);

        // The renderer's reversed flag is the opposite of the timeline view's isReversed.
        final boolean reversed = !getTimelineView().isReversed();
        renderer.setReversed(reversed);
        renderer.setColor(color);
        renderer.setFillColor(fillColor);

        renderer.setSelectable(true);
        renderer.setState(true);
        renderer.setVisible(true);

        // Two passes: first uncovered parts with visible2 on, then the offset range with flag and
        // visible2 off, so the second pass draws without the first pass's secondary visibility.
        renderer.setVisible2(true);
        paintItems(startValue, endValue, entry, filter, renderer, false, true);

        renderer.setFlag(false);
        renderer.setVisible2(false);
        paintItems(startValue, endValue, entry, filter, renderer, true, false);
    }

    /**
     * Called from paintLayers and from getPainter with all three flags true; this class adds no
     * drawing of its own here.
     */
    protected void paintContent(GraphicsContext sf, double minValue, double maxValue, LongRectangle updateArea,
            boolean markers, boolean notes, boolean automation) {
    }

    /** Paints the clip's content: all passes (markers, notes, automation) of the full paintContent. */
    protected ContentPainter getPainter() {
        return (g, min, max, area) -> paintContent(g, min, max, area, true, true, true);
    }

    /** Paints a clip's content for a value range into an update area. */
    public interface ContentPainter {
        void paint(GraphicsContext g, double minValue, double maxValue, LongRectangle updateArea);
    }

    /**
     * Needs a model with a view to draw anything. The region renderer runs only when the view's
     * last index is at least its first index, so a view with first 3 and last 2 skips it, while
     * the clip renderer below still runs.
     */
    protected void paintPlayhead(GraphicsContext sf, double startValue, double endValue, LongRectangle updateArea) {
        final AutomationData palette = getItemSource().getPalette().getAutomationData();
        final ClipWidgetModel model = getClipWidgetModel();

        if (model != null) {
            final ClipTimelineView view = model.getView();

            if (view != null) {
                final int index = view.getFirstIndex();
                final int endIndex = view.getLastIndex();

                if (endIndex >= index) {
                    final ClipRegionRenderer renderer = new ClipRegionRenderer(sf,
                            this,
                            this,
                            null,
                            index,
                            endIndex,
                            updateArea
                    );

                    renderer.setEnabled(false);
                    renderer.setCompact(true);
                    renderer.setSelected(true);
                    renderer.setState(true);
                    AutomationRenderer.renderEvents(palette, renderer, startValue, endValue, null, false, Defaults.create(),
                            Defaults.create(), false, false);
                }

                Color3 color = getTheme().getColors().getFillColor().select(this);

                final ArrangerClipRenderer clipRenderer =
                        new ArrangerClipRenderer(sf, this, this, getSelection(), updateArea, color, false);

                clipRenderer.setEnabled(false);
                clipRenderer.setCompact(true);
                clipRenderer.setSelected(true);
                clipRenderer.setState(true);

                // When the source's target is a ValueReference, tracked lanes pass the filter only
                // if their index equals the reference's index, and untracked lanes always pass;
                // any other target leaves the filter null.
                unnamed.IndexedLaneFilter filter = null;
                final PresetSourceBase entry = getSource();
                if (entry != null) {
                    final ParameterSource target = entry.getTarget();
                    if (target instanceof ValueReference) {
                        final int laneIndex = ((ValueReference) target).getIndex();
                        filter = (IndexedLane item) -> {
                            if (item.isTracked()) {
                                return ((IndexedItem) item).getIndex() == laneIndex;
                            }
                            return true;
                        };
                    }
                }

                AutomationRenderer.renderEvents(palette, clipRenderer, startValue, endValue, getSelection().getMode(),
                        false, Defaults.create(), filter, true, true);
            }
        }
    }

    /**
     * Renders lane regions for the current source through paintRegion with a selected, enabled
     * renderer.
     */
    protected void paintTimeline(GraphicsContext sf, double startValue, double endValue, LongRectangle updateArea) {
        final LaneRenderer timeline = new LaneRenderer(sf, this, this, getSelection(), updateArea, getSource());
        timeline.setSelected(true);
        timeline.setState(true);
        timeline.setEnabled(true);
        paintRegion(timeline, startValue, endValue);
    }

    /**
     * Walks the notes in sorted order and paints a divider over each visible gap not covered by a
     * note. lastEnd starts at the left edge time. For visible times 0 to 10 and notes 2–4 and 3–6:
     * gap 0–2 is painted, lastEnd becomes 4, note 3–6 starts before 4 so no gap, lastEnd becomes
     * 6, and after the loop 6–10 is painted.
     */
    public void paintDividers(GraphicsContext sf) {
        final PresetSourceBase item = getSource();
        if (item != null) {
            final ClipData entry = item.getClip();
            final ParameterSource target = entry.getTarget();

            double offset;

            // Without a target on the clip, no dividers are drawn at all.
            if (target != null) {
                final double mixValue = target.getValue();
                final ParameterValue parameter = target.getParameter();
                if (parameter instanceof Parameter4) {
                    final Parameter4 slot = (Parameter4) parameter;
                    // The offset follows the parameter's mode: full min size for MIN, 0 for MAX,
                    // half for CENTER, otherwise a grid offset from the parameter's numeric value;
                    // non-Parameter4 parameters use the full min size.
                    if (slot.getMode().equals(ValueMode.MIN)) {
                        offset = getMinSize();
                    } else if (slot.getMode().equals(ValueMode.MAX)) {
                        offset = 0;
                    } else if (slot.getMode().equals(ValueMode.CENTER)) {
                        offset = getMinSize() / 2;
                    } else {
                        final double factor = ExpressionTypes.toValue(parameter);
                        offset = TimelineGridSnap.gridOffsetFromDouble(getMinSize(), factor, getGridSpan());
                    }
                } else {
                    offset = getMinSize();
                }

                // The divider's vertical position comes from the target's current value mapped
                // onto the min size and grid span.
                double zeroY = TimelineGridSnap.gridOffsetFromDouble(getMinSize(), mixValue, getGridSpan());

                final NoteList noteList = getNoteList();
                // Eligible items and the selected ones are merged and sorted so the gap walk can
                // rely on ascending start times.
                final List<TimelineItem> notes = LaneListUtils.filter(noteList.getItems(),
                        new ClipEligibilityFilter(this));
                notes.addAll(noteList.getSelected());
                Collections.sort(notes, ItemComparator.comparator());

                final DoubleRectangle bounds = sf.getBounds();
                final double minT = toTime(bounds.getX());
                final double maxT = toTime(bounds.getMaxX());
                double lastEnd = minT;
                final DividerTheme dividerTheme = getContext().getSettings().getSecondaryTheme().getColors();
                final Color3 background = getBackgroundColor().select(this);
                final Color3 fillColor = dividerTheme.getFillColor().resolve(this).blend(background);
                final Color3 lineColor = dividerTheme.getLineColor().resolve(this).mix(0.5f).blend(background);

                for (TimelineItem area : notes) {
                    // Items not valid for this clip are skipped and neither open nor close gaps.
                    if (!area.isValid(entry)) {
                        continue;
                    }
                    final double currentStart = area.getStart();

                    if (currentStart > lastEnd) {
                        final double start = Math.max(minT, lastEnd);
                        final double end = Math.min(maxT, currentStart);

                        if (end > start) {
                            paintDivider(sf, zeroY, fillColor, lineColor, offset, start, end);
                        }
                    }

                    // Taking the max keeps lastEnd from moving back when a note ends inside an
                    // earlier, longer one; once lastEnd reaches the right edge nothing visible is
                    // left, so the method returns.
                    lastEnd = Math.max(lastEnd, area.getEnd());
                    if (lastEnd >= maxT) {
                        return;
                    }
                }

                final double start = Math.max(minT, lastEnd);
                if (maxT > start) {
                    paintDivider(sf, zeroY, fillColor, lineColor, offset, start, maxT);
                }
            }
        }
    }

    /**
     * Draws one 1-pixel horizontal line in the line color from start to end at zeroY rounded by
     * roundToHalfOffset; save and restore keep the width and color from leaking into later
     * drawing.
     */
    private void paintDivider(GraphicsContext sf, double zeroY, Color3 fillColor, Color3 lineColor, double offset,
            final double start, final double end) {
        sf.save();
        sf.setLineWidth(1);
        final double startX = toPixelsX(start);
        final double endX = toPixelsX(end);
        final double newZero = TimelineGridSnap.roundToHalfOffset(zeroY);
        sf.setColor(lineColor);
        sf.moveTo(startX, newZero);
        sf.drawLine(endX, newZero);
        sf.restore();
    }

    /**
     * Reads the model without a null check. Only a playable widget draws, and only when the
     * palette creates an entry for the selected clip; it paints the entry's filter anchored at the
     * clip's start.
     */
    @Override
    protected void paintPointer(Painter nr, double startValue, double endValue) {
        final ClipWidgetModel model = getClipWidgetModel();
        final ClipData item = model.getSelected();

        if (isPlayable()) {
            final ClipEntry entry = getItemSource().getPalette().create(item);

            if (entry != null) {
                nr.paint(entry.getModel().getFilter(), null, item.getStart(), startValue, endValue);
            }
        }
    }

    @Override
    public TimelineContext getTimelineContext(ModulatedParameter slot) {
        return getItemSource().getPalette();
    }

    /**
     * Shift switches the model's drag to select mode; holding Alt turns the constraint off.
     */
    @Override
    protected void onDragOver(double time, double value, GestureEvent evt, ModulatedParameter slot, ViewContext timeline, ParameterValue target) {
        final boolean selectMode = evt.isShift();
        final boolean constrain = !evt.isAlt();
        getClipWidgetModel().onDrag(time, value, selectMode, constrain);
    }

    /**
     * Set once in initialize; controls whether dispose selects the model.
     */
    private boolean autoSelect;

    /**
     * markers and notes together use renderRange, markers alone use renderRangeWithOffset, and
     * every other case, notes alone or neither, uses renderUncovered.
     */
    private void paintItems(double value, double value2, PresetSourceBase entry, LaneFilter filter, NoteSink renderer,
                boolean markers, boolean notes) {
        if (markers && notes) {
            AutomationRenderer.renderRange(entry, renderer, value, value2, filter);
        } else if (markers) {
            AutomationRenderer.renderRangeWithOffset(entry, renderer, value, value2, filter, Defaults.create(), true, true);
        } else {
            AutomationRenderer.renderUncovered(entry, renderer, value, value2, filter);
        }
    }

    @Override
    public void paintRegion(NoteSink sink, double alpha, double value) {
        super.paintRegion(sink, alpha, value);
    }

    protected void paintPointer(PaintTarget target, double value0, double value1) {
        final NoteList item = getNoteList();
        if (item != null) {
            AutomationRenderer.paintAll(item, target, value0, value1);
        }
    }

    /**
     * Only the selection button gets a ClipSelectionInteraction; every other button is handled by
     * the superclass.
     */
    @Override
    protected MouseDragInteraction createInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers,
            double minValue, double maxValue, GraphicsContext sf, LongRectangle updateArea) {
        if (button.equals(MouseButton.SELECTION)) {
            return new ClipSelectionInteraction();
        }
        return super.createInteraction(button, point, modifiers, minValue, maxValue, sf, updateArea);
    }

    /**
     * After the superclass handles the gesture, if the focused panel's layout host is a non-empty
     * NoteClipboardDevice, its value is pointed at this widget's item source.
     */
    @Override
    protected void onGesture(GestureEvent event) {
        super.onGesture(event);

        final DocumentViewController docViewController = (DocumentViewController) getService(DocumentViewController.class);
        final DocumentPanel focusedPanel = docViewController.getFocusedPanel();
        if (focusedPanel != null) {
            final TimelineLayoutHost layoutHost = focusedPanel.getLayoutHost();
            if (layoutHost instanceof NoteClipboardDevice) {
                if (!layoutHost.isEmpty()) {
                    ((NoteClipboardDevice) layoutHost).getValue().setValue(getItemSource());
                }
            }
        }
    }

    /**
     * Null when there is no source; callers must check.
     */
    private NoteList getNoteList() {
        final PresetSourceBase item = getSource();
        return item != null ? item.getNotes() : null;
    }

    /**
     * Keeps the superclass width and sets the height to getDoubleHeight(Metrics.BASE) minus
     * getDoubleHeight(23L).
     */
    @Override
    public LongSize getSize() {
        final LongSize size = super.getSize();
        return new LongSize(size.getWidth(), getDoubleHeight(Metrics.BASE) - getDoubleHeight(23L));
    }

    @Override
    public WidgetHost getHostModel() {
        return getClipWidgetModel();
    }

    /**
     * Selection is served by the instance from ArrangerOverviewTimeSelection.getInstance().
     */
    @Override
    public SelectionHost getSelectionHost() {
        return getTimeSelection();
    }

    /** The items the clip's default view draws: the lane's events. */
    protected List getDefaultView() {
        return getEventList();
    }

    @Override
    public WidgetTheme getWidgetTheme() {
        return getTheme();
    }

    /**
     * The warp settings drops on this widget take: the warp mode of the editor the widget sits in.
     */
    public unnamed.WarpViewSettings getWarpSettings() {
        // The method reference defers to getTrackView each time the settings are used.
        return this::getTrackView;
    }

}
