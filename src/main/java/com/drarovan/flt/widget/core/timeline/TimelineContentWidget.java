/*
 * Paints one timeline lane's content in layers and turns selection-button presses on it into drag
 * interactions, using the same item renderers for drawing and for hit testing. paintContent draws
 * the base content, optional ghost segments, zones in a plain and a highlighted pass, and
 * automation over the note track's key range; paintOverlays then adds content boxes, raw items
 * with sample-stop handles, and the lane overlay before the base overlays.
 * createPointerInteraction tries, in order, the base class, a sample-stop drag, a bar stretch and
 * a content slide. The sampleStopDragActive flag is kept by the interaction callbacks and read
 * when the raw items are painted; the selection list is replaced by listener callbacks, and each
 * real change repaints. addListeners and removeListeners need a lane to be set.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.core.timeline.interaction.ActionDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.ItemDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.SampleStopTimeDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.SlideTimelineContentDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.StretchNoteDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.AbstractItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.BoxItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.BoxRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.PatternBarRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.RangeLaneRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.RawItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.SegmentFillRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ZoneRenderer;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.ContentItem;
import com.drarovan.ramona.core.ProcessorHandle;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.ProcessorLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import org.apache.commons.math3.util.FastMath;

import unnamed.AbstractAudioLane;
import unnamed.AbstractDragInteraction;
import unnamed.ActionTarget;
import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.AutomationRenderer;
import unnamed.BeatMath;
import unnamed.Defaults;
import unnamed.EditorMode;
import unnamed.EditorModes;
import unnamed.EventContainer;
import unnamed.EventListener;
import unnamed.EventUtils;
import unnamed.InputModifiers;
import unnamed.LaneFilter;
import unnamed.MarkerMode;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;
import unnamed.NoteSelection;
import unnamed.NoteTrackBase;
import unnamed.OrderedMarker;
import unnamed.StretchTarget;
import unnamed.TimeMapping;
import unnamed.WarpEvent;
import unnamed.WarpMode;

public class TimelineContentWidget extends TimelineLaneCore implements TimelineListener {
    /**
     * Replaced as a whole by onItemsChanged and set to null by onReset, so code reading it must
     * allow null.
     */
    protected List selectedItems = new ArrayList();
    /**
     * The same instance is added in addListeners and removed in removeListeners, so the removal
     * matches the registration.
     */
    private final EventListener listener = new ScrollRangeListener(this);
    /**
     * True only while the current interaction is an ItemDragInteraction driving a
     * SampleStopTimeDragAction. It is passed to RawItemRenderer when overlays are painted, and
     * each change of it is followed by a repaint.
     */
    private boolean sampleStopDragActive;

    protected TimelineContentWidget() {
    }

    /**
     * After the base class takes the new lane, the layout is invalidated so it is redone for that
     * lane.
     */
    protected final void setTrackAndRefresh(boolean render, AbstractAudioLane lane)
    {
        super.setLane(lane, render);
        invalidateLayout();
    }

    @Override
    protected void addListeners()
    {
        AbstractAudioLane track = getLane();
        // The lane must be set before listening starts. With assertions off, a null lane fails on
        // the next line with a NullPointerException.
        assert Assertions3.check(track != null);
        track.getChangeNotifier().addListener(listener);
        super.addListeners();
    }


    @Override
    protected void removeListeners()
    {
        AbstractAudioLane track = getLane();
        // Same precondition as addListeners: a null lane fails on the next line when assertions
        // are off.
        assert Assertions3.check(track != null);
        track.getChangeNotifier().removeListener(listener);
        super.removeListeners();
    }

    @Override
    protected long getDefaultDuration()
    {
        // The default duration is the default length, which is 30 passed through scalePixels.
        return getDefaultLength();
    }

    protected long getDefaultLength()
    {
        return scalePixels(30L);
    }

    @Override
    public LongSize computePreferredSize()
    {
        // The preferred width comes from the base class, and the second dimension is the scaled
        // default length.
        return new LongSize(getPreferredWidth(), getDefaultLength());
    }

    @Override
    public EditorMode getEditorMode()
    {
        return EditorModes.defaultMode();
    }

    @Override
    protected void paintContent(GraphicsContext g2D, double xOffset, double yOffset, Bounds bounds)
    {
        // Order matters here because later layers cover earlier ones: base content, then ghost
        // borders, then zones, then automation.
        super.paintContent(g2D, xOffset, yOffset, bounds);
        NoteSelection noteSelection = getNoteSelection();
        LaneFilter filter = getLaneFilter();
        boolean ghostVisible = isGhostVisible();
        SegmentFillRenderer segmentRenderer;
        if(ghostVisible)
        {
            // The ghost pass draws only ghost shapes and borders, with no content or background.
            // It is clipped to the graphics clip bounds, not to the bounds argument.
            segmentRenderer = new SegmentFillRenderer(g2D, this, this, getNoteSelection(), g2D.getClipBounds());
            segmentRenderer.setDrawContent(false);
            segmentRenderer.setDrawGhost(true);
            segmentRenderer.setDrawBorders(true);
            segmentRenderer.setDrawBackground(false);
            renderSegments(segmentRenderer, xOffset, yOffset);
        }
        ZoneRenderer zoneRenderer;
        if(shouldDrawNotes())
        {
            zoneRenderer = new ZoneRenderer(g2D, this, this, noteSelection, bounds.rounded(), getViewStart(), getViewResolution());
            zoneRenderer.setHighlighted(false);
            zoneRenderer.setDrawBackground(false);
            // Zone outlines are drawn only when the ghost pass did not run, because that pass has
            // already drawn segment borders.
            zoneRenderer.setDrawOutlines(!ghostVisible);
            // Plain zones first, highlighted zones drawn on top in a second pass
            paintItems(zoneRenderer, xOffset, yOffset, filter, true, ghostVisible);
            zoneRenderer.setHighlighted(true);
            paintItems(zoneRenderer, xOffset, yOffset, filter, true, ghostVisible);
        }
        NoteTrackBase track = getNoteTrack();
        // The cast of the time source to TimeMapping relies on isTimeMapped being true.
        if(track != null && isTimeMapped())
        {
            TimeMapping automationContext = (TimeMapping)getTimeSource();
            int low = track.getLowestKey();
            int high = track.getHighestKey();
            // An empty key range is skipped. For example, lowest key 60 and highest key 59 paint
            // no automation.
            if(high >= low)
            {
                RangeLaneRenderer laneRenderer = new RangeLaneRenderer(g2D, this, this, null, low, high, bounds);
                AutomationRenderer.paintAutomation(automationContext, laneRenderer, xOffset, yOffset, null, false, filter, Defaults.instance(), false, false);
            }
        }
    }

    protected boolean isGhostVisible()
    {
        return false;
    }

    protected boolean shouldDrawNotes()
    {
        return true;
    }

    /** Which analysis markers the lane shows over its waveform; a plain content lane shows none. */
    protected AnalysisSettings getAnalysisSettings()
    {
        return AnalysisSettings.of(MarkerMode.NONE);
    }

    @Override
    public boolean isSnapEnabled()
    {
        return false;
    }

    @Override
    protected void paintOverlays(GraphicsContext g2D, double xOffset, double yOffset, Bounds bounds, boolean viewActive)
    {
        AbstractAudioLane track = getLane();
        NoteSelection selection = getNoteSelection();
        LaneFilter filter = getLaneFilter();
        Bounds bounds2 = bounds.rounded();
        BoxItemRenderer renderer;
        if(track != null && isContentVisible())
        {
            // Content boxes are drawn from time 0 across getGridResolution, which is the visible
            // range. They are highlighted only while the view is active.
            renderer = new BoxItemRenderer(g2D, this, this, selection, bounds2, getStartTime(), getGridResolution());
            renderer.setHighlighted(viewActive);
            paintItems(renderer, xOffset, yOffset, filter, false, false);
        }
        if(getAnalysisSettings().getMarkerMode() == MarkerMode.NONE)
        {
            // Raw items and their sample-stop handles appear only when no analysis markers are
            // shown. The drag flag lets the renderer show an active sample-stop drag.
            RawItemRenderer rawItemRenderer = new RawItemRenderer(g2D, this, this, selection, bounds, 0L, (int)getVisibleRange(), sampleStopDragActive);
            rawItemRenderer.setHighlighted(viewActive);
            paintItems(rawItemRenderer, xOffset, yOffset, filter, false, false);
        }
        // The lane overlay is skipped in onset mode and once the detail level reaches
        // detailThreshold. Its boxes are padded by 5 scaled pixels.
        if(getAnalysisSettings().getMarkerMode() != MarkerMode.ONSETS && getDetailLevel() < detailThreshold)
        {
            long padding = scalePixels(5L);
            BoxRenderer boxRenderer = new BoxRenderer(g2D, this, this, selection, bounds, 0, getContentStart(), padding);
            boxRenderer.setHighlighted(viewActive);
            renderLaneOverlay(getLane(), boxRenderer, xOffset, yOffset);
        }
        super.paintOverlays(g2D, xOffset, yOffset, bounds, viewActive);
    }

    protected boolean isContentVisible()
    {
        return true;
    }

    @Override
    public long getStartTime()
    {
        // With a start time of 0, getViewStart and getContentStart also return 0 in this class.
        return 0L;
    }

    @Override
    public int getGridResolution()
    {
        // The visible range is narrowed to int, so a range above Integer.MAX_VALUE does not
        // survive the cast.
        return (int)getVisibleRange();
    }

    public long getContentStart()
    {
        return getViewStart();
    }

    public int getHandleSize()
    {
        // For example, a UI scale of 1.5 gives 8 × 1.5 = 12 pixels; fractional results are
        // truncated.
        return (int)(8D * getUiScale());
    }

    public long getContentEnd()
    {
        // The view start plus the view resolution. With the defaults here, a visible range of 1920
        // gives 0 + 1920 = 1920.
        return getViewStart() + (long)getViewResolution();
    }

    public int getLeftPadding()
    {
        return 0;
    }

    @Override
    public long getViewStart()
    {
        return getStartTime();
    }

    @Override
    public int getViewResolution()
    {
        return getGridResolution();
    }

    @Override
    public boolean isPointInside(double x, double y)
    {
        // Every point counts as inside this lane.
        return true;
    }

    @Override
    protected boolean isPointInsideWithModifier(double x, double y, InputModifiers modifier)
    {
        // No modifier combination ever makes a point count as inside.
        return false;
    }

    @Override
    protected NamedConsumerWidget createSplitMenuItem(OrderedMarker item, double xpos)
    {
        // The marker is selected before the menu item is built, even when null is returned
        // afterwards.
        selectItems(Collections.singleton(item));
        EventContainer lane = item.getEvent().getContainer();
        if(lane == null)
            return null;
        double tmpPos;
        // When the lane is time mapped, the split position is translated through the container's
        // time mapping. Otherwise the raw x position is used as is.
        if(isTimeMapped())
        {
            TimeMapping warpMarkerContext = lane.getTimeMapping();
            assert Assertions3.verify(warpMarkerContext != null);
            tmpPos = EventUtils.mapPosition(warpMarkerContext, xpos, lane);
        } else
        {
            tmpPos = xpos;
        }
        // The action splits the container at both the mapped and the raw position, using the edit
        // context of the selection as it is when the action runs.
        return new NamedConsumerWidget(AppContext.translate("mouse.split.desc"), (Consumer<ActionTarget>)target -> lane.split(tmpPos, xpos, getNoteSelection().getEditContext(), null, null));
    }

    @Override
    protected AbstractDragInteraction createPointerInteraction(MouseButton button, DoublePoint point, InputModifiers modifier,
            double xOffset, double yOffset, GraphicsContext g2D, Bounds bounds)
    {
        // An interaction from the base class always takes priority over the ones built here.
        AbstractDragInteraction fbu = super.createPointerInteraction(button, point, modifier, xOffset, yOffset, g2D, bounds);
        if(fbu != null)
            return fbu;
        // Only the selection button, with the point's y above getViewStart (0 here), goes further.
        // At this point fbu is null, so null is returned.
        if(button != MouseButton.SELECTION || point.getY() <= getViewStart())
            return fbu;
        AbstractDragInteraction interact = null;
        LaneFilter laneFilter = getLaneFilter();
        NoteSelection noteSelection = getNoteSelection();

        // With no analysis markers shown, a hit on a raw item handle wins first. Failing that, a
        // pattern bar hit may start a stretch.
        if(getAnalysisSettings().getMarkerMode() == MarkerMode.NONE)
        {
            RawItemRenderer rawItemRenderer = new RawItemRenderer(g2D, this, this, noteSelection, bounds, 0L,
                    (int)getVisibleRange(), false);
            HitResultRenderer hitResultRenderer = new HitResultRenderer(rawItemRenderer, point, modifier);
            hitResultRenderer.setHitHandles(true);
            paintItems(hitResultRenderer, xOffset, yOffset, laneFilter, false, false);
            OrderedMarker warpMarker = (OrderedMarker)hitResultRenderer.getHit();
            SampleStopTimeDragAction sampleStopTimeDragAction;
            if(warpMarker != null)
            {
                // The sample-stop drag starts from the hit marker's current position.
                sampleStopTimeDragAction = new SampleStopTimeDragAction(this, noteSelection, warpMarker.getPosition());
                return new ItemDragInteraction(this, warpMarker, sampleStopTimeDragAction, point, noteSelection, true);
            }

            PatternBarRenderer patternRenderer = new PatternBarRenderer(g2D, this, this, noteSelection,
                    bounds.rounded(), getViewStart(), getViewResolution());
            HitResultRenderer patternHitRenderer = new HitResultRenderer(patternRenderer, point, modifier);
            paintItems(patternHitRenderer, xOffset, yOffset, getHitTestFilter(), false, false);
            OrderedMarker patternBar = (OrderedMarker)patternHitRenderer.getHit();
            WarpEvent warpEvent = patternBar != null ? (WarpEvent)patternBar.getEvent() : null;
            // Bars whose warp mode is RAW are never stretched.
            if(warpEvent != null && !warpEvent.getWarpMode().equals(WarpMode.RAW))
            {
                DoubleRectangle c = patternHitRenderer.getBounds();
                double left = c.getLeft();
                double right = c.getRight();
                double width = right - left;
                // A bar no wider than the stretch handle size gets no stretch interaction.
                if(width > getStretchHandleSize())
                {
                    double mouseX = xToTime(point.getX());
                    interact = createStretchInteraction(
                            point, modifier, null, mouseX, patternBar, left, right, width);
                    if(interact != null)
                        return interact;
                }
            }
        }
        // The slide check runs whenever no sample-stop drag or stretch was created, including when
        // analysis markers are shown.
        if(getSlideModifiers().isTriggeredBy(modifier))
        {
            interact = createSlideInteraction(g2D, bounds, point, modifier, xOffset, yOffset);
            if(interact != null)
                return interact;
        }

        // Reached when nothing matched; fbu is still null here.
        return fbu;
    }

    protected AbstractDragInteraction createSlideInteraction(GraphicsContext g2D, Bounds bounds, DoublePoint point,
            InputModifiers modifier, double xOffset, double yOffset)
    {
        // The hit test uses the same box layout as the overlay pass, with the hit-test filter, so
        // the item found is the one drawn under the pointer.
        AbstractItemRenderer r = createContentRenderer(g2D, bounds);
        HitResultRenderer hitResultRenderer = new HitResultRenderer(r, point, modifier);
        paintItems(hitResultRenderer, xOffset, yOffset, getHitTestFilter(), false, false);
        ContentItem hit = (ContentItem)hitResultRenderer.getHit();
        if(hit != null)
        {
            SlideTimelineContentDragAction slideContentAction = new SlideTimelineContentDragAction(this, getNoteSelection());
            return new ItemDragInteraction(this, hit, slideContentAction, point,
                    getNoteSelection(), true, true);
        }
        return null;
    }

    protected AbstractDragInteraction createStretchInteraction(DoublePoint point, InputModifiers modifier, StretchTarget stretchTarget,
            double mouseX, OrderedMarker patternBar, double left, double right, double width)
    {
        double mouseFp = point.getX();
        // The hot spot is the handle size, capped at a quarter of the bar width. For example, left
        // 100, right 140, width 40 and handle 16 give a hot spot of min(16, 10) = 10. A pointer at
        // 135 is at least 110 and at least 130, so it picks the right edge. A pointer at 105 is at
        // most 110 and at most 130, so it picks the left edge. A pointer at 120 matches neither
        // and goes to the modifier check.
        int hotSpotSize = (int)FastMath.min(getStretchHandleSize(), width / 4D);
        StretchNoteDragAction stretchAction = null;
        // The bar's own duration is passed to the action as its minimum distance.
        double minDistance = patternBar.getDuration();
        // Pointer near one of the bar's edges picks that edge's stretch handle
        if(mouseFp >= left + (double)hotSpotSize && mouseFp >= right - (double)hotSpotSize)
            stretchAction = new StretchNoteDragAction(this, patternBar, minDistance, null, false, true);
        else
        if(mouseFp <= left + (double)hotSpotSize && mouseFp <= right - (double)hotSpotSize)
            stretchAction = new StretchNoteDragAction(this, patternBar, minDistance, null, true, false);
        InputModifiers modifierMask = getApplicationContext().getPreferences().getShortcuts().getStretchModifiers();
        // In the middle of the bar, a stretch starts only if some modifiers are held and they
        // include the stretch modifiers from the preferences. That stretch then uses the given
        // stretchTarget.
        if(stretchAction == null)
        {
            boolean stretchAllowed = modifier.hasModifiers();
            if(stretchAllowed)
            {
                boolean strict = modifier.contains(modifierMask);
                if(strict)
                    stretchAction = new StretchNoteDragAction(this, patternBar, minDistance, stretchTarget, false, false);
            }
        }
        if(stretchAction != null)
        {
            // The drag runs against a processor handle looked up from the project's processor
            // host, which must be a ProcessorHost for the cast.
            ProcessorHandle processorHandle = ProcessorLookup.forHost((ProcessorHost)getProjectContext().getProcessorHost());
            return new ActionDragInteraction(stretchAction, patternBar, Collections.singletonList(patternBar), getNoteSelection(), processorHandle);
        } else
        {
            // A null result sends the caller on to the slide check.
            return null;
        }
    }

    @Override
    public boolean isSameType(TrackBound trackBound)
    {
        // Only the exact runtime class matches, so a subclass instance does not count as the same
        // type.
        return this.getClass().equals(trackBound.getClass());
    }

    @Override
    public Collection findItemsIn(DoubleRectangle rect2d)
    {
        return super.findItemsIn(rect2d);
    }

    @Override
    protected int getMinSnapWidth()
    {
        // Twice the scaled 11 pixels; at scale 1 this is 22.
        return (int)(scalePixels(11L) * 2L);
    }

    @Override
    public void onInteractionChanged(AbstractDragInteraction interaction)
    {
        super.onInteractionChanged(interaction);
        // The previous flag value is kept so that a repaint happens only when the flag actually
        // flips.
        boolean last = sampleStopDragActive;
        if(interaction instanceof ItemDragInteraction)
        {
            ItemDragInteraction workingHit = (ItemDragInteraction)interaction;
            sampleStopDragActive = workingHit.getDragAction() instanceof SampleStopTimeDragAction;
        } else
        {
            sampleStopDragActive = false;
        }
        if(sampleStopDragActive != last)
            repaint();
    }

    @Override
    public void onInteractionEnded(AbstractDragInteraction interaction)
    {
        // The flag is cleared here only for an ItemDragInteraction. Any other interaction type
        // leaves it set until onInteractionFinished or the next change.
        if(sampleStopDragActive)
        {
            if((interaction instanceof ItemDragInteraction))
            {
                ItemDragInteraction workingHit = (ItemDragInteraction)interaction;
                if((workingHit.getDragAction() instanceof SampleStopTimeDragAction))
                    repaint();
                sampleStopDragActive = false;
            }
        }
        super.onInteractionEnded(interaction);
    }

    @Override
    protected void onInteractionStarted(AbstractDragInteraction interaction)
    {
        super.onInteractionStarted(interaction);
    }

    @Override
    protected void onInteractionFinished(AbstractDragInteraction interaction)
    {
        super.onInteractionFinished(interaction);
        // Finishing always clears a set flag and repaints, so no sample-stop highlight outlives
        // the drag.
        if(sampleStopDragActive)
        {
            repaint();
            sampleStopDragActive = false;
        }
    }

    @Override
    public void onItemsChanged(List items)
    {
        // The comparison is element-wise and null-safe. The caller's list reference is stored, not
        // a copy made here.
        if(!Objects.equals(items, selectedItems))
        {
            selectedItems = items;
            repaint();
        }
    }

    @Override
    public void onReset()
    {
        // Only the first reset repaints; later resets find the field already null and do nothing.
        if(selectedItems != null)
        {
            selectedItems = null;
            repaint();
        }
    }

    /** The top of the content area, in pixels. */
    public double getContentY()
    {
        return getContentBounds().getY();
    }

    /** The top of the content area (getContentY under the name the event renderers use). */
    public double getContentTop()
    {
        return getContentY();
    }

    /** The height of the content area, in pixels. */
    public double getContentHeight()
    {
        return getContentBounds().getHeight();
    }

    /** The time (in beats) in ticks. */
    public double toTick(double time)
    {
        return BeatMath.toLinear(time);
    }

    /** The width in pixels that the visible range is shown in. */
    public long getViewportSize()
    {
        return getContentBounds().getWidth();
    }

    /**
     * Shows length ticks from start plus offset across a viewport of the given width in pixels:
     * the timeline's start offset moves to that tick and the zoom makes the length fill the
     * viewport (as the clip editor fits its clip).
     */
    public void setVisibleRange(long start, long offset, long length, long viewport)
    {
        // The zoom changes only for a positive length and viewport, which avoids dividing by zero.
        // For example, a viewport of 800 and a length of four beats (4 × TICKS_PER_BEAT) give 800
        // × TICKS_PER_BEAT / (4 × TICKS_PER_BEAT) = 200.
        if (length > 0L && viewport > 0L)
        {
            setZoom(viewport * BeatMath.TICKS_PER_BEAT / length);
        }
        // The start offset is set even when the zoom was skipped. Integer division truncates it to
        // whole beats.
        getModel().setStartOffset((start + offset) / BeatMath.TICKS_PER_BEAT);
    }

    /**
     * Hands the lane's segments to a segment renderer: the lane walk, with the same range arguments
     * the overlay pass gives renderLaneOverlay.
     */
    protected void renderSegments(SegmentFillRenderer renderer, double xOffset, double yOffset)
    {
        renderLane(getLane(), renderer, xOffset, yOffset);
    }

    /**
     * The renderer that lays out the lane's content items for a hit test: the box renderer the
     * overlay pass paints them with, over the same whole-pixel bounds.
     */
    protected AbstractItemRenderer createContentRenderer(GraphicsContext g2D, Bounds bounds)
    {
        return new BoxItemRenderer(g2D, this, this, getNoteSelection(), bounds.rounded(), getStartTime(), getGridResolution());
    }

    /** The application the lane works in, for its preferences (the application singleton). */
    protected com.drarovan.flt.app.StudioApplication getApplicationContext()
    {
        return com.drarovan.flt.app.StudioApplication.getInstance();
    }

    /** The modifier keys that slide a clip's content, from the preferences' shortcuts. */
    protected InputModifiers getSlideModifiers()
    {
        return getApplicationContext().getPreferences().getShortcuts().getSlideModifiers();
    }
}
