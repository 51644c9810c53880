/*
 * Shows a single clip's automation and its item list. It paints detail layers twice, first with
 * overlay mode off in drawOverlay and then on in drawForeground, and only while the widget is wide
 * enough. Presses first try a clip fade interaction and otherwise fall to the base class;
 * selection drags start pencil drawing at the snapped time. The item list is set by onItemsChanged
 * and cleared by onReset, and each change triggers a refresh. Instances come from create, which
 * configures, finishes initialization and asserts validity, in that order.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.ClipFadeDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.PencilDrawClipDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.BorderedRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipLabelRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipStretchLayout;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.IndexedLaneRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ListRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.SimpleLaneRenderer;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.SurfaceGraphicsContext;
import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.AutomationRenderer;
import unnamed.AbstractDragInteraction;
import unnamed.Assertions3;
import unnamed.ClipTimelineView;
import unnamed.DisplayHost;
import unnamed.EventListener;
import unnamed.IndexedLane;
import unnamed.InputModifiers;
import unnamed.ItemFilter;
import unnamed.LaneFilter;
import unnamed.MidiNoteTarget;
import unnamed.MouseButton;
import unnamed.NoteSelection;
import unnamed.TimelineRenderer;
import unnamed.TrackHandle;
import unnamed.TrackInfo;
import unnamed.TrackKey;

public class ClipAutomationTimeline extends NoteSequenceWidgetBase implements TrackBound, TimelineListener {
    /**
     * Minimum width, before display scaling, for the detail layers, fade handles and full labels.
     */
    private final int minDetailWidth = 35;
    /**
     * Registered on the timeline view when listeners attach, and removed when they detach.
     */
    private EventListener changeListener = new TimelineChangeListener(this);
    protected static int defaultLaneHeight = 15;
    /**
     * Items handed to the list, lane and stretch renderers. onReset sets it to null.
     */
    private List items = new ArrayList<>();

    public static ClipAutomationTimeline create(TrackInfo t,
                                                ClipTimelineView tv,
                                                boolean enableThumbnails,
                                                boolean localMode)
    {
        final ClipAutomationTimeline timeline = new ClipAutomationTimeline();

        // Configuration must come before finishInit; the assertion then checks the finished
        // object.
        timeline.initialize(t, tv, enableThumbnails, localMode);
        timeline.finishInit();

        assert Assertions3.check(timeline.isValid());

        return timeline;
    }

    protected ClipAutomationTimeline() {
    }

    protected final void initialize(TrackInfo t,
                                    ClipTimelineView tv,
                                    boolean enableThumbnails,
                                    boolean localMode)
    {
        super.configure(t, tv, enableThumbnails, localMode);
        // Sets up the base class after configure has stored the track, view and modes.
        initBase();
    }

    @Override
    protected void attachListeners(DisplayHost host) {
        super.attachListeners(host);
        // Registers on the view after the base class attaches; detachListeners removes it before
        // the base class detaches.
        addListener(changeListener);
    }

    @Override
    protected void detachListeners() {
        removeListener(changeListener);
        super.detachListeners();
    }

    protected void addListener(EventListener listener) {
        // Both listener methods go to the view, so they need one set.
        getTimelineView().addListener(listener);
    }

    protected void removeListener(EventListener listener) {
        getTimelineView().removeListener(listener);
    }

    @Override
    public boolean isSameTrack(TrackBound other) {
        // Compares by reference with the other widget's track key, the handle getTrack returns.
        return getTrack() == other.getTrackKey();
    }

    @Override
    protected void paintAutomation(TimelineRenderer renderer,
                                   double d, double d1,
                                   LaneFilter laneFilter,
                                   boolean overlay, boolean automationMode)
    {
        // Without a timeline widget, nothing is painted.
        TimelineView t = getTimelineWidget();

        if (t != null) {

            // Items whose extent does not exceed a tenth of the scale are skipped
            final double d2 = getScale() * 0.1;

            // Items whose visible length or extent is not above a tenth of the scale are skipped.
            // With a scale of 200, an item must be longer than 20 to be drawn.
            AutomationRenderer.paintAutomation(t, renderer, d, d1,
                                               getSelection().getMode(),
                                               false,
                item -> ((ItemFilter)item).getVisibleLength() > d2,
                item -> ((IndexedLane)item).getVisibleExtent() > d2,
              overlay, automationMode);
        }
    }

    @Override
    protected void drawOverlay(GraphicsContext gc,
                               double d, double d1,
                               LongRectangle bounds)
    {
        super.drawOverlay(gc, d, d1, bounds);

        // The whole pass is skipped while the widget is narrower than the scaled minimum.
        if (supportsDragSplit()) {
            // Zero turns overlay mode off for every renderer in this pass; drawForeground repeats
            // the pass with 1.
            int i = 0;
            LaneFilter laneFilter = getLaneFilter();
            NoteSelection selection = getSelection();
            IndexedLaneRenderer indexedRenderer = new IndexedLaneRenderer(gc, this, this, selection, bounds);
            indexedRenderer.setOverlayMode(i != 0);
            indexedRenderer.setDimmed(false);
            // Indexed lanes are drawn first, then bordered items with both automation flags on,
            // then the item list layers on top.
            paintAutomation(indexedRenderer, d, d1, laneFilter, false, false);

            BorderedRenderer borderedRenderer = new BorderedRenderer(gc, this, this, selection, bounds);
            borderedRenderer.setOverlayMode(i != 0);
            borderedRenderer.setDimmed(false);
            paintAutomation(borderedRenderer, d, d1, laneFilter, true, true);

            // The list, lane and stretch renderers share the row height and lane count with the
            // items.
            int rowHeight = getRowHeightPx();
            int laneCount = getLaneCount();

            ListRenderer listRenderer = new ListRenderer(gc, this, this, selection, bounds, items, rowHeight, laneCount);
            listRenderer.setOverlayMode(i != 0);
            listRenderer.setDimmed(false);
            // These three walk the note range through renderTo, not through paintAutomation.
            renderTo(listRenderer, d, d1);

            SimpleLaneRenderer laneRenderer = new SimpleLaneRenderer(gc, this, this, selection, bounds, items, rowHeight, laneCount);
            laneRenderer.setOverlayMode(i != 0);
            laneRenderer.setDimmed(false);
            renderTo(laneRenderer, d, d1);
            ClipStretchLayout stretchLayout = new ClipStretchLayout(gc, this, this, selection, bounds, items, rowHeight, laneCount);
            stretchLayout.setOverlayMode(i != 0);
            stretchLayout.setDimmed(false);
            renderTo(stretchLayout, d, d1);
        }
    }

    @Override
    protected boolean supportsDragSplit() {
        // The minimum is scaled before comparing; at scale 2, the width must be at least 70.
        return getWidthUnits() >= scaledPixels(minDetailWidth);
    }

    @Override
    protected void drawForeground(GraphicsContext gc, double d, double d1, LongRectangle bounds) {
        super.drawForeground(gc, d, d1, bounds);
        if (supportsDragSplit()) {

            LaneFilter laneFilter = getLaneFilter();

            // One turns overlay mode on for every renderer here. The first two renderers keep
            // their default dimming, since setDimmed is not called on them.
            int i = 1;

            IndexedLaneRenderer indexedRenderer = new IndexedLaneRenderer(gc, this, this, getSelection(), bounds);
            indexedRenderer.setOverlayMode(i != 0);
            paintAutomation(indexedRenderer, d, d1, laneFilter, false, false);

            BorderedRenderer borderedRenderer = new BorderedRenderer(gc, this, this, getSelection(), bounds);
            borderedRenderer.setOverlayMode(i != 0);
            paintAutomation(borderedRenderer, d, d1, laneFilter, true, true);

            int rowHeight = getRowHeightPx();
            int laneCount = getLaneCount();

            ListRenderer listRenderer = new ListRenderer(gc, this, this, getSelection(), bounds, items, rowHeight, laneCount);
            listRenderer.setOverlayMode(i != 0);
            listRenderer.setDimmed(false);
            renderTo(listRenderer, d, d1);

            SimpleLaneRenderer laneRenderer = new SimpleLaneRenderer(gc, this, this, getSelection(), bounds, items, rowHeight, laneCount);
            laneRenderer.setOverlayMode(i != 0);
            laneRenderer.setDimmed(false);
            renderTo(laneRenderer, d, d1);
            ClipStretchLayout stretchLayout = new ClipStretchLayout(gc, this, this, getSelection(), bounds, items, rowHeight, laneCount);
            stretchLayout.setOverlayMode(i != 0);
            stretchLayout.setDimmed(false);
            renderTo(stretchLayout, d, d1);
        }
    }

    @Override
    public boolean handleHover(double d, double d1) {
        // Hit-test a 2x2 area around the pointer
        LongRectangle bounds = new LongRectangle((long) d - 1, (long) d1 - 1, 2, 2);
        // The context is shifted by minus the box corner, so the 2x2 box lands at its origin. For
        // a pointer at x = 50, the box spans 49 to 51.
        GraphicsContext gc = new SurfaceGraphicsContext((getSurfaceHost()).getNativeHandle(), -bounds.getX(), -bounds.getY(), true);
        double d2 = xToTime((double) bounds.getX());
        double d3 = xToTime((double) bounds.getMaxX());
        ClipLabelRenderer renderer = createRenderer(gc, bounds);
        // Hit-tests the clip labels in the time range under the box.
        renderTo(new HitResultRenderer(renderer, new DoublePoint(d, d1), InputModifiers.NONE), d2, d3);
        gc.assertValid();
        // Returns true only when the pointer's y is at or below the widget's height.
        return d1 >= getHeight();
    }

    @Override
    protected
    AbstractDragInteraction
      createPressAction(MouseButton button,
                        DoublePoint point,
                        InputModifiers modifiers,
                        double d, double d1,
                        GraphicsContext gc,
                        LongRectangle bounds)
    {
        AbstractDragInteraction action =
            createSelectionInteraction(button,
                                       point,
                                       modifiers, d, d1, gc, bounds);

        // A fade or clip interaction takes the press before the base class sees it.
        if (action != null) return action;

        return super.createPressAction(button, point, modifiers, d, d1, gc, bounds);
    }

    protected
    AbstractDragInteraction
      createSelectionInteraction(MouseButton button,
                                 DoublePoint point,
                                 InputModifiers modifiers,
                                 double d, double d1,
                                 GraphicsContext gc,
                                 LongRectangle bounds)
    {
        // Any earlier hover highlight is cleared before a new press is tested.
        if (hoverState != null) {
             clearPreviousHover(hoverState);
         }
        if (button == MouseButton.SELECTION && supportsDragSplit()) {
            ClipFadeDragInteraction fadeInteraction = new ClipFadeDragInteraction(this, getSelection(), gc, bounds, button, point, modifiers, getRowHeightPx(), getLaneCount());
            // Walks the visible range through the fade interaction so it can find what lies under
            // the pointer.
            renderTo(fadeInteraction, d, d1);
            AbstractDragInteraction action = fadeInteraction.buildAction();
            if (action != null) {
                // The action is started with the pointer position and made active before it is
                // returned.
                action.start(this, button, point.getX(), point.getY(), modifiers);
                setActiveInteraction(action);
                return action;
            }
        }
        return null;
    }

    @Override
    protected AbstractDragInteraction createDragInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double d, double d1, GraphicsContext gc, LongRectangle bounds) {
        if (button.equals(MouseButton.SELECTION)) {
            // Snapping here takes the modifiers into account.
            double d2 = snapToGrid(positionToTime(point.getX()), modifiers);
            return new PencilDrawClipDragAction(d2);
        }
        return super.createDragInteraction(button, point, modifiers, d, d1, gc, bounds);
    }

    public TrackHandle getTrack() {
        return TrackHandle.of();
    }

    public MidiNoteTarget findClip() {
        if (clipLocator != null) {
            // Looks the clip up through the locator; without a locator there is no clip.
            return (MidiNoteTarget) clipLocator.lookup(MidiNoteTarget.class);
        }
        return null;
    }

    @Override
    public Collection getClips() {
        // Returns at most one clip: the found clip, or an empty list.
        Context2 k = getClip();
        if (k != null) {
            return Collections.singleton(k);
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public Context2 getClip() {
        return findClip();
    }

    @Override
    public void onItemsChanged(List list) {
        // Refreshes only when the new list differs from the stored one.
        if (!Objects.equals(list, items)) {
            items = list;
            refresh();
        }
    }

    @Override
    public void onReset() {
        // Refreshes once; a second reset with items already null does nothing.
        if (items != null) {
            items = null;
            refresh();
        }
    }

    protected int getRowHeightPx() {
        // One row fills the widget's whole height.
        return (int) getHeight();
    }


    public int getLaneCount() {
        // The count handed to the item renderers is the content width.
        return getContentWidth();
    }

    @Override
    public TrackKey getTrackKey() {
        return getTrack();
    }

    /**
     * The renderer the timeline paints and hit-tests its clip labels with; it is narrow while the
     * widget is too narrow for the detail layers.
     */
    @Override
    protected ClipLabelRenderer createRenderer(GraphicsContext graphics, LongRectangle bounds) {
        // The last flag is true while the widget is narrower than the detail minimum.
        return new ClipLabelRenderer(graphics, this, this, getSelection(), bounds, !supportsDragSplit());
    }
}
