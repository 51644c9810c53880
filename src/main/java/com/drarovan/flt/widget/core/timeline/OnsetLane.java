/*
 * A timeline lane for an audio track that paints each event's detected onset markers and min/max
 * range boxes, and lets the user insert, remove and drag onsets. Hit tests do not draw: they wrap
 * the same painter classes in a HitResultRenderer or HitCollector and render the lane through it.
 * A click on an event inserts an onset at the snapped time or deletes the onset clicked; a press
 * on a marker starts a marker drag; a press on an event block starts a value drag. At or above
 * zoomLimit, markers are neither painted nor hit, and a click gives no action.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.MarkerDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.NoteValueDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.OnsetDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.AudioOnsetMarkerPainter;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.MinMaxRangeBoxPainter;
import com.drarovan.flt.widget.core.timeline.renderer.NamedBlockRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ZoneRenderer;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TranslatedGraphicsContext;

import java.util.Collection;
import java.util.function.Consumer;

import unnamed.Assertions3;
import unnamed.AbstractAudioLane;
import unnamed.AbstractDragInteraction;
import unnamed.ActionContext;
import unnamed.AppContext;
import unnamed.AudioEvent;
import unnamed.ClickAction;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.NoteSelection;
import unnamed.OnsetMarker;
import unnamed.OnsetMarkers;
import unnamed.ParameterHost;
import unnamed.RenderVisitor;
import unnamed.TimingModel;

public class OnsetLane extends TimelineItemBase3
{

    public static OnsetLane create(final boolean duplicate, final AbstractAudioLane track)
    {
        final OnsetLane timeline = new OnsetLane();
        timeline.init(duplicate, track);
        timeline.finishInit();
        assert Assertions3.check(timeline.isValid());
        return timeline;
    }

    protected OnsetLane()
    {
    }

    protected final void init(final boolean duplicate, final AbstractAudioLane track)
    {
        // The result of getCurve below is discarded.
        super.setTrackAndRefresh(duplicate, track);
        // Creates the curve right away
        getCurve();
    }

    /** The curve cache of the lane's audio, which the onset markers are read against. */
    protected unnamed.ValueCache getCurve()
    {
        return getLane().getCache();
    }

    @Override
    protected int getMinSnapWidth()
    {
        // The minimum snap width is 5 units scaled to pixels, truncated to int.
        return (int)scaleToPixels(5L);
    }

    @Override
    protected void paintOverlays(final GraphicsContext gfx, final double start,
            final double end, final Bounds clip, final boolean topref)
    {
        super.paintOverlays(gfx, start, end, clip, topref);

        final NoteSelection selection = getSelection();
        // The comparison is strict, so at exactly zoomLimit nothing is painted.
        if (getZoom() < zoomLimit)
        {
            // The handle size is used as a margin: the onset painter's range starts margin pixels
            // after the start offset and is margin pixels narrower, and the margin is also passed
            // to the range box painter.
            final int margin = getHandleSize();

            final AudioOnsetMarkerPainter onsetPainter = new AudioOnsetMarkerPainter(
                    gfx, this, this, selection, clip, 0, getStartOffset() + margin, getWidth() - margin);

            onsetPainter.setTopReference(topref);
            renderLane(getLane(), onsetPainter, start, end);

            final MinMaxRangeBoxPainter rangePainter = new MinMaxRangeBoxPainter(
                    gfx, this, this, selection, clip, 0, getContentStart(), margin);
            rangePainter.setTopAligned(topref);
            // A second pass over the same lane and time range runs with the range box painter,
            // after the onset markers.
            renderLane(getLane(), rangePainter, start, end);
        }
    }

    @Override
    protected ClickAction createOnsetInteraction(final double x,
            final double y,
            final InputModifiers modifiers)
    {
        // Unlike the other paths, no base-class action is returned at this zoom.
        if (getZoom() >= zoomLimit)
        {
            return null;
        }

        final LongRectangle clip = getRenderBounds();
        // The context is translated by the clip origin, and it is disposed before the single
        // return, whatever path is taken.
        final GraphicsContext gfx = new TranslatedGraphicsContext(
                getGraphicsContext().getTracer(), -clip.getX(), -clip.getY(), true);
        // The clip's left and right edges are converted to times, which bound both hit passes.
        final double lt = xToTime((double)clip.getX());
        final double rt = xToTime((double)clip.getRight());
        final NoteSelection selection = getSelection();
        final ZoneRenderer accumulator
                = new ZoneRenderer(gfx, this, this, selection, clip, getStartOffset(), getWidth());
        new DoublePoint(x, y);
        final HitResultRenderer hitRenderer
                = new HitResultRenderer(accumulator, new DoublePoint(x, y), modifiers);
        hitRenderer.setHitOnly(true);
        this.renderRange(hitRenderer,
                lt,
                rt,
                new LaneTimeRange(this),
                false,
                false);
        final AudioEvent clicked = (AudioEvent)hitRenderer.getHit();
        // The owner is null when no event was hit; the code then falls back to the base class.
        final ParameterHost owner = (null != clicked) ? (ParameterHost)clicked.getOwner() : null;

        ClickAction clickAction = null;

        if (owner != null)
        {
            // The marker hit test uses the full start offset and width, without the margin used in
            // paintOverlays.
            final OnsetMarkers onsets = owner.getAudioData().getOnsets();
            final AudioOnsetMarkerPainter marker = new AudioOnsetMarkerPainter(
                    gfx, this, this, selection,
                    clip, 0, getStartOffset(), getWidth());
            final HitResultRenderer set = new HitResultRenderer(marker, new DoublePoint(x,
                    y), modifiers);
            this.renderLane(getLane(), (RenderVisitor)set, lt, rt);
            final OnsetMarker hitMarker = (OnsetMarker)set.getHit();
            final String txInsertDescription = "mouse.onset.insert.desc";
            if (hitMarker == null)
            {
                final TimingModel trackSync = (TimingModel)owner.getTiming();
                // A new onset can only be inserted after the start of the event
                final double rawTarget = snapPosition(xToTime(x), modifiers);
                final double start = clicked.getStart();
                // Clicks before the event start give no action, so null is returned. Example: for
                // an event starting at 4.0, a snapped click at 6.5 passes an offset of 2.5 with
                // the time scale and start to toSourcePosition, while a click at 3.0 yields
                // nothing.
                if (rawTarget >= start)
                {
                    final double target = owner.toSourcePosition(rawTarget
                            - start, trackSync.getTimeScale(), start);
                    // The lambda captures the converted target, and the onset is inserted only
                    // when the action runs.
                    clickAction = new ClickAction(
                            AppContext.getString(txInsertDescription),
                            (Consumer<ActionContext>)(context -> onsets.insertOnset(target)));
                }
            } else
            {
                final String txRemoveDescription = "mouse.onset.delete.desc";
                // Removes the onset that belongs to the hit marker when the action runs.
                clickAction = new ClickAction(
                        AppContext.getString(txRemoveDescription),
                        (Consumer<ActionContext>)(context -> onsets.removeOnset(hitMarker.getOnset())));
            }
        } else
        {
            clickAction = super.createOnsetInteraction(x, y, modifiers);

        }
        gfx.dispose();

        return clickAction;
    }

    @Override
    protected AbstractDragInteraction createPointerInteraction(final MouseButton mouseButton,
            final DoublePoint windowPos, final InputModifiers modifiers,
            final double start, final double end, final GraphicsContext gfx,
            final Bounds clip)
    {

        AbstractDragInteraction interaction = super.createPointerInteraction(
                mouseButton, windowPos, modifiers, start,
                end, gfx, clip);

        // A marker drag is tried only when the base class made no interaction, the zoom is below
        // the limit and the selection button was pressed.
        if (interaction == null && getZoom() < zoomLimit && mouseButton == MouseButton.SELECTION)
        {
            final AbstractAudioLane audioLane = getLane();
            final NoteSelection selectionState = getSelection();
            final AudioOnsetMarkerPainter marker = new AudioOnsetMarkerPainter(
                    gfx, this, this, selectionState,
                    clip, 0, getStartOffset(), getWidth());
            final HitResultRenderer set = new HitResultRenderer(marker, windowPos, modifiers);
            this.renderLane(audioLane, (RenderVisitor)set, start, end);
            final OnsetMarker onsetMarker = (OnsetMarker)set.getHit();
            if (null != onsetMarker)
            {
                final OnsetDragAction dragAction;
                // The drag starts from the marker's current position.
                dragAction = new OnsetDragAction(onsetMarker, this, selectionState, onsetMarker.getPosition());
                interaction = new MarkerDragInteraction(this,
                        onsetMarker, dragAction, windowPos, selectionState, false);
            }
        }
        return interaction;
    }

    @Override
    protected AbstractDragInteraction createSelectionInteraction(final MouseButton button, final DoublePoint point,
            final InputModifiers modifiers, final double start, final double end, final GraphicsContext gfx,
            final LongRectangle clip)
    {
        if (button == MouseButton.SELECTION)
        {
            final long from = getContentStart();
            // Presses at or left of the content start skip the block test.
            if (point.getX() > from)
            {
                final NamedBlockRenderer blockRenderer = new NamedBlockRenderer(gfx, this, this, getSelection(), clip, from,
                        (int)getWidthPixels());
                final HitResultRenderer set = new HitResultRenderer(blockRenderer, point, modifiers);
                // Uses the cached time range, while the click path builds a new LaneTimeRange each
                // time.
                renderRange(set, start, end, getTimeRangeCached(), false, false);

                final AudioEvent event = (AudioEvent)set.getHit();
                if (null != event)
                {
                    final NoteValueDragAction action = new NoteValueDragAction(this, event);
                    if (null != action)
                    {
                        return action;
                    }
                }
            }
        }
        return super.createSelectionInteraction(button, point, modifiers, start, end, gfx, clip);
    }

    @Override
    public boolean isPointInside(final double pos, final double value)
    {
        // Always false, so no point counts as inside this lane.
        return false;
    }

    @Override
    public boolean isSameType(final TrackBound other)
    {
        // Only the exact same runtime class matches, so a subclass instance is not treated as the
        // same type.
        return getClass().equals(other.getClass());
    }

    @Override
    public Collection findItemsIn(final DoubleRectangle rect)
    {
        if (getZoom() < zoomLimit)
        {

            final LongRectangle clip = rect.toLongRectangle();
            final GraphicsContext gfx = new TranslatedGraphicsContext(
                    getGraphicsContext().getTracer(), -clip.getX(), -clip.getY(), true);
            final double lt = xToTime(rect.getX());
            final double rt = xToTime(rect.getRight());
            final NoteSelection selection = getSelection();
            final AudioOnsetMarkerPainter marker = new AudioOnsetMarkerPainter(
                    gfx, this, this, selection,
                    clip, 0, getStartOffset(), getWidth());
            final HitCollector collector = new HitCollector(marker, rect);
            this.renderLane(getLane(), (RenderVisitor)collector, lt, rt);
            gfx.dispose();

            final Collection collection = collector.getHits();
            // Markers take precedence: a rectangle over two markers returns just those two, and
            // the base search runs only when no marker is hit or the zoom is at or above the
            // limit.
            if (! collection.isEmpty())
            {
                return collection;
            }
        }

        return super.findItemsIn(rect);
    }

    /**
     * The zoom from which on onset markers are neither painted nor hit; no limit until one is
     * stored.
     */
    protected double zoomLimit = Double.POSITIVE_INFINITY;

    /**
     * Filled on first use by getTimeRangeCached.
     */
    private LaneTimeRange timeRange;

    /** The time range the lane shows, made on first use and kept. */
    protected unnamed.TimeRangeProvider getTimeRangeCached()
    {
        if (timeRange == null)
        {
            timeRange = new LaneTimeRange(this);
        }
        return timeRange;
    }

    /**
     * The value a value drag at the time sets on an onset: the time itself, snapped to the grid
     * unless the modifiers bypass snapping (toLocalValue).
     */
    public double getValueAt(final double time, final unnamed.InputModifiers modifiers)
    {
        return toLocalValue(time, modifiers);
    }

    /** The onset lane shows the detected onsets. */
    @Override
    protected AnalysisSettings getAnalysisSettings()
    {
        return AnalysisSettings.of(unnamed.MarkerMode.ONSETS);
    }
}
