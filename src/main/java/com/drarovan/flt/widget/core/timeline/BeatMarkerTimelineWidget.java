/*
 * Paints and edits the beat markers of an audio lane. Painting draws stretch regions and resizable
 * event boxes beneath the base layers. A pointer press is resolved by hit tests, each a renderer
 * wrapped in a hit-result renderer and run over the lane's items. A warp event under the pointer
 * starts a move or slide drag, a marker of a non-raw warp host starts an insert-and-move drag, and
 * an onset marker starts an onset drag. The context menu offers inserting a marker or, once the
 * hold time since lastDragTime has passed, deleting the warp event that was hit.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.interaction.AbstractBeatMarkerDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.ActionDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.BeatMarkerDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.InsertAndMoveBeatMarkersDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.MoveBeatMarkersDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.SlideBeatMarkersDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NamedBlockRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.OnsetMarkerRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.PatternBarRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ResizableEventRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.StretchRenderer;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.SurfaceGraphicsContext;
import com.drarovan.ramona.core.Lookup;
import com.drarovan.ramona.core.Lookups;
import com.drarovan.ramona.core.ProcessorHost;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Consumer;

import unnamed.Parameter2;
import unnamed.EventUtils;
import unnamed.NoteSelection;
import unnamed.WarpEvent;
import unnamed.PlaceholderItem;
import unnamed.AbstractAudioLane;
import unnamed.OrderedMarker;
import unnamed.WarpMode;
import unnamed.NamedConsumerWidget;
import unnamed.AppContext;
import unnamed.AbstractDragInteraction;
import unnamed.SelectionInteraction;
import unnamed.Interaction;
import unnamed.GestureEvent;
import unnamed.Assertions3;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.Automatable;
import unnamed.EventIndex;
import unnamed.ParameterHost;
import unnamed.OnsetMarker;
import unnamed.OnsetItem;
import unnamed.Hittable;
import unnamed.PaintTarget;
import unnamed.CrossingSource;
import unnamed.AudioClipEvent;

public class BeatMarkerTimelineWidget extends AbstractTimelineModel
{
    /** Timestamp in milliseconds that must lie longer than the hold time in the past before deletion is offered. */
    long lastDragTime;
    
    /**
     * Builds in a fixed order: setup and afterSetup through init, then completeInit, then a
     * validity check that runs only when assertions are enabled.
     */
    public static BeatMarkerTimelineWidget create(final boolean snapActive, final AbstractAudioLane trackContext)
    {
        final BeatMarkerTimelineWidget widget = new BeatMarkerTimelineWidget();
        widget.init(snapActive, trackContext);
        widget.completeInit();
        assert Assertions3.check(widget.isValid());
        return widget;
    }
    
    protected BeatMarkerTimelineWidget()
    {
    }
    
    protected final void init(final boolean snapActive, final AbstractAudioLane trackContext)
    {
        // The base setup runs first and afterSetup second; init is final, so subclasses cannot
        // change that order.
        super.setup(snapActive, trackContext);
        afterSetup();
    }
    
    @Override
    public CrossingSource createHandle(final boolean drop, final boolean link)
    {
        return super.createHandle(drop, link);
    }
    
    @Override
    protected int getInset()
    {
        // Twice the scaled size of 11 pixels; if scaledPixels(11) gives 22 at some UI scale, the
        // inset is 44.
        return (int) (scaledPixels(11L) * 2L);
    }
    
    @Override
    protected void paintLayers(final GraphicsContext gc, final double viewStart, final double viewResolution,
            final Bounds clipBounds, final boolean hasFocus)
    {
        final NoteSelection selection = getSelection();
        // Stretch regions are drawn first, so the event boxes and the base layers painted after
        // them lie on top.
        final StretchRenderer stretchRenderer = new StretchRenderer(gc, this, this, selection, clipBounds);
        // Both renderers take the focus state as their selected flag and are drawn disabled.
        stretchRenderer.setSelected(hasFocus);
        stretchRenderer.setEnabled(false);
        renderItems(this.getLane(), stretchRenderer, viewStart, viewResolution);
        
        final ResizableEventRenderer eventRenderer = new ResizableEventRenderer(gc, this, this, selection, clipBounds);
        eventRenderer.setFillVisible(true);
        eventRenderer.setBorderVisible(true);
        eventRenderer.setSelected(hasFocus);
        eventRenderer.setEnabled(false);
        renderItems(this.getLane(), eventRenderer, viewStart, viewResolution);
        
        super.paintLayers(gc, viewStart, viewResolution, clipBounds, hasFocus);
    }
    
    @Override
    protected NamedConsumerWidget getContextMenuItem(final double position, final double value, final InputModifiers modifiers)
    {
        // Stays null unless one of the branches below sets it.
        NamedConsumerWidget item = null;
        // The hit test covers the widget's whole bounds converted to times, drawing through a
        // graphics context on the render surface that is shifted by the negative bounds origin.
        final Bounds clipBounds = getBounds();
        final GraphicsContext gc = new SurfaceGraphicsContext(getRenderTarget().getSurface(), -clipBounds.getX(), -clipBounds.getY(), true);
        final double viewStart = xToTime((double) clipBounds.getX());
        final double viewEnd = xToTime((double) clipBounds.getMaxX());
        final NamedBlockRenderer blockRenderer = new NamedBlockRenderer(gc, this, this, getSelection(), clipBounds,
                getViewStart(), getViewResolution());
        final HitResultRenderer hitResult = new HitResultRenderer(blockRenderer, new DoublePoint(position, value), modifiers);
        addHitTest(hitResult, viewStart, viewEnd, getViewport(), false, false);
        
        final OrderedMarker marker = (OrderedMarker) hitResult.getHit();
        // A locked marker is treated as no marker, so it gets the base menu.
        final ParameterHost host = (marker != null) && !marker.isLocked() ? (ParameterHost) marker.getHost() : null;
        
        // No marker, a locked marker, or a host in raw warp mode falls back to the base class's
        // menu item.
        if (host == null || (host != null && host.getParameters().equals(WarpMode.RAW)))
        {
            item = super.getContextMenuItem(position, value, modifiers);
        }
        else
        {
            final EventIndex index = host.getTimeMapHolder();
            final ResizableEventRenderer eventRenderer = new ResizableEventRenderer(gc, this, this, getSelection(), clipBounds);
            final HitResultRenderer eventHit = new HitResultRenderer(eventRenderer, new DoublePoint(position, value), modifiers);
            renderItems(this.getLane(), (Parameter2) eventHit, viewStart, viewEnd);
            // Warp events are found with a resizable event renderer over the same time span, the
            // same renderer type used for painting the events.
            final Automatable automatable = (Automatable) eventHit.getHit();
            
            // With no warp event under the pointer, the item inserts a marker.
            if (automatable == null)
            {
                item = new NamedConsumerWidget(AppContext.getString("mouse.beat_marker.insert.desc"),
                        (Consumer<GestureEvent>) (event) ->
                {
                    // Computed when the item is chosen, not when the menu is built. With snap on,
                    // the time is quantized from the hit shape's position, otherwise from the
                    // host's start position, and the index is then set to that time.
                    final double localValue = toLocalValue(xToTime(position), modifiers);
                    final double time = isSnapEnabled() ? EventUtils.quantize(hitResult.getShape().getPosition(), localValue, index) : EventUtils.quantize(host.getStartPosition(), localValue, index);
                    index.setPosition(time);
                });
            }
            else
            {
                final WarpEvent warpEvent = automatable.getEvent();
                // Delete needs the hold time to have passed since the last drag, and the event
                // must still be in the index and be neither delete-protected nor read-only. For
                // example, a hold time of 500 ms and a drag 300 ms ago gives 300 > 500, which is
                // false, so no item. While lastDragTime is still 0, the elapsed time is the whole
                // clock value and the first test passes.
                final boolean canDelete = System.currentTimeMillis() - lastDragTime > getSettings().getInteractionSettings().getHoldTime() && index.indexOf(warpEvent) >= 0 && !warpEvent.isDeleteProtected() && !warpEvent.isReadOnly();
                // When a warp event is hit but cannot be deleted, the item stays null and the base
                // menu is not used.
                if (canDelete)
                {
                    item = new NamedConsumerWidget(AppContext.getString("mouse.beat_marker.delete.desc"), (Consumer<GestureEvent>) (event) -> index.remove(warpEvent));
                }
            }
        }
        gc.assertValid();
        return item;
    }
    
    @Override
    protected void paintContent(final GraphicsContext gc, final double viewStart, final double viewResolution,
            final Bounds clipBounds)
    {
        super.paintContent(gc, viewStart, viewResolution, clipBounds);
        this.getSelection();
        this.getCore();
    }
    
    
    @Override
    public Interaction createInteraction(final double position, final double value, final InputModifiers modifiers,
            final DoubleRectangle visibleBounds, final int scrollWheelAmount)
    {
        
        // A selection-button drag is tried first and, when one exists, wrapped in a
        // SelectionInteraction; only when there is none does the base class build the interaction.
        final AbstractDragInteraction dragInteraction = createInteraction(MouseButton.SELECTION, position, value, modifiers,
                scrollWheelAmount);
        if (dragInteraction != null)
        {
            return new SelectionInteraction(this, dragInteraction, position, value, modifiers);
        }
        
        return super.createInteraction(position, value, modifiers, visibleBounds, scrollWheelAmount);
    }
    
    @Override
    protected AbstractDragInteraction createPointerInteraction(final MouseButton button,
            final DoublePoint screenPosition, final InputModifiers modifiers, final double position, final double value,
            final GraphicsContext g, final Bounds clipBounds)
    {
        
        // Any drag the base class offers wins; the beat marker checks below run only when it
        // returns null.
        final AbstractDragInteraction interaction = super.createPointerInteraction(button, screenPosition, modifiers, position,
                value, g, clipBounds);
        if (interaction != null)
        {
            return interaction;
        }
        
        // Only the selection button, pressed to the right of the view start, reaches the marker
        // hit tests.
        if (button == MouseButton.SELECTION && screenPosition.getX() > getViewStart())
        {
            final AbstractAudioLane lane = getLane();
            final NoteSelection selection = getSelection();
            
            final ResizableEventRenderer eventRenderer = new ResizableEventRenderer(g, this, this, selection, clipBounds);
            final HitResultRenderer eventHit = new HitResultRenderer(eventRenderer, screenPosition, modifiers);
            renderItems(lane, (Parameter2) eventHit, position, value);
            
            final Automatable automatable = (Automatable) eventHit.getHit();
            final WarpEvent warpEvent = automatable != null ? automatable.getEvent() : null;
            // Without an event hit the time comes from the pointer's place on the time axis.
            final double time = automatable != null ? eventHit.getPosition() : xToTime(screenPosition.getX());
            
            final PatternBarRenderer barRenderer = new PatternBarRenderer(g, this, this, selection, clipBounds.copy(),
                    getViewStart(), getViewResolution());
            final HitResultRenderer markerHit = new HitResultRenderer(barRenderer, screenPosition, modifiers);
            addHitTest(markerHit, position, value, getViewport(), false, false);
            
            // The marker comes from a second hit test at the same point, using a pattern bar
            // renderer.
            final OrderedMarker marker = (OrderedMarker) markerHit.getHit();
            final ParameterHost host = marker != null ? (ParameterHost) marker.getHost() : null;
            
            // Hosts in raw warp mode get no beat marker drag here.
            if (host != null && (!host.getParameters().equals(WarpMode.RAW)))
            {
                final DoubleRectangle rectangle = markerHit.getBounds();
                final double top = rectangle.getY();
                final double bottom = rectangle.getMaxY();
                final double height = bottom - top;
                
                // The marker must be taller than the handle size. For example, a marker spanning y
                // 10 to 40 is 30 high, so it passes with a handle size of 20 but not with 30.
                if (height > getHandleSize())
                {
                    // A warp event under the pointer takes precedence: it is moved or slid rather
                    // than a new marker being inserted.
                    if (warpEvent != null)
                    {
                        return createMoveInteraction(screenPosition, modifiers, automatable, time);
                    }
                    
                    // This yields null only when the marker's owner is not a PlaceholderItem, so
                    // the onset drag below is tried only in that case.
                    final AbstractDragInteraction markerInteraction = createMarkerInteraction(screenPosition, modifiers, warpEvent, time, marker,
                            top, bottom, height);
                    if (markerInteraction != null)
                    {
                        return markerInteraction;
                    }
                    
                    final AbstractDragInteraction onsetInteraction = createOnsetInteraction(g, clipBounds, screenPosition, modifiers,
                            marker, position, value);
                    if (onsetInteraction != null)
                    {
                        return onsetInteraction;
                    }
                }
            }
        }
        // At this point interaction is null, so the press starts no drag from this class.
        return interaction;
    }
    
    
    @Override
    protected AbstractDragInteraction createInsertInteraction(final MouseButton button,
            final DoublePoint screenPosition, final InputModifiers modifiers, final double position, final double value,
            final GraphicsContext g, final Bounds clipBounds)
    {
        
        // Inserting runs only for the selection button, to the right of the view start, where no
        // warp event is under the pointer; every other case is left to the base class.
        if (button == MouseButton.SELECTION && screenPosition.getX() > getViewStart())
        {
            final AbstractAudioLane lane = getLane();
            final NoteSelection selection = getSelection();
            
            final ResizableEventRenderer eventRenderer = new ResizableEventRenderer(g, this, this, selection, clipBounds);
            final HitResultRenderer eventHit = new HitResultRenderer(eventRenderer, screenPosition, modifiers);
            renderItems(lane, (Parameter2) eventHit, position, value);
            final Automatable automatable = (Automatable) eventHit.getHit();
            
            if (automatable == null)
            {
                final PatternBarRenderer barRenderer = new PatternBarRenderer(g, this, this, selection, clipBounds.copy(),
                        getViewStart(), getViewResolution());
                final HitResultRenderer markerHit = new HitResultRenderer(barRenderer, screenPosition, modifiers);
                // Markers are found with the pattern bar renderer, as in createPointerInteraction.
                addHitTest(markerHit, position, value, getViewport(), false, false);
                
                final OrderedMarker marker = (OrderedMarker) markerHit.getHit();
                final ParameterHost host = marker != null ? (ParameterHost) marker.getHost() : null;
                
                if (host != null && !host.getParameters().equals(WarpMode.RAW))
                {
                    final DoubleRectangle rectangle = markerHit.getBounds();
                    final double top = rectangle.getY();
                    final double bottom = rectangle.getMaxY();
                    
                    // The same height rule as in createPointerInteraction applies: the marker must
                    // be taller than the handle size.
                    if (bottom - top > getHandleSize())
                    {
                        final Hittable hittable = marker.getOwner();
                        final EventIndex index = host.getTimeMapHolder();
                        final double localValue = toLocalValue(xToTime(screenPosition.getX()), modifiers);
                        // With snap on, the time is quantized from the owner's value source,
                        // otherwise from the host's start position; toEventTime then turns the
                        // result into a time of the host event.
                        final double time = isSnapEnabled() ? EventUtils.quantize(hittable.getValueSource(), localValue, index) : EventUtils.quantize(host.getStartPosition(), localValue, index);
                        
                        // The action also receives the marker's index in its host and the pencil
                        // tool.
                        final InsertAndMoveBeatMarkersDragAction action = new InsertAndMoveBeatMarkersDragAction(this, (PlaceholderItem) hittable,
                                host, index, marker.getIndex(), toEventTime(time, host, hittable), modifiers, StudioApplication.pencilTool);
                        // The lookup is taken from the host context's root, cast to a
                        // ProcessorHost.
                        final Lookup lookup = Lookups.lookup((ProcessorHost) getHostContext().getRoot());
                        return new ActionDragInteraction(action, null, Collections.EMPTY_LIST, selection, lookup);
                    }
                }
            }
        }
        
        return super.createInsertInteraction(button, screenPosition, modifiers, position, value, g, clipBounds);
    }
    
    
    /**
     * The beat marker drag for the pattern bar marker under the pointer, made as the insert
     * interaction makes it: a marker is inserted at the time in the marker's loop iteration and
     * then moved. Null when the marker's owner is no clip event.
     */
    private AbstractDragInteraction createMarkerInteraction(final DoublePoint screenPosition, final InputModifiers modifiers,
            final WarpEvent warpEvent, final double time, final OrderedMarker marker, final double top, final double bottom,
            final double height)
    {
        final Hittable hittable = marker.getOwner();
        // This is the only null result; the caller then tries onset markers instead.
        if (!(hittable instanceof PlaceholderItem))
        {
            return null;
        }
        final ParameterHost host = (ParameterHost) marker.getHost();
        final EventIndex index = host.getTimeMapHolder();
        // Unlike the insert path, the time passed in already comes from the event hit or the
        // pointer, rather than from the pointer's x alone.
        final double localValue = toLocalValue(time, modifiers);
        final double markerTime = isSnapEnabled() ? EventUtils.quantize(hittable.getValueSource(), localValue, index) : EventUtils.quantize(host.getStartPosition(), localValue, index);
        final InsertAndMoveBeatMarkersDragAction action = new InsertAndMoveBeatMarkersDragAction(this, (PlaceholderItem) hittable,
                host, index, marker.getIndex(), toEventTime(markerTime, host, hittable), modifiers, StudioApplication.pencilTool);
        final Lookup lookup = Lookups.lookup((ProcessorHost) getHostContext().getRoot());
        return new ActionDragInteraction(action, null, Collections.EMPTY_LIST, getSelection(), lookup);
    }

    /**
     * A time of the lane as a time of the audio event (host) in the clip it lies in, where its
     * markers lie: from the event's start in the clip, moved by its content offset.
     */
    private static double toEventTime(final double time, final ParameterHost host, final Hittable clip)
    {
        // For example, a lane time of 10, with the event starting at 4 in the clip and a content
        // offset of 1, gives 10 - 4 + 1 = 7.
        return time - ((unnamed.ClipEventBase) host).toAbsoluteTime(0, clip) + host.getContentOffset();
    }

    private AbstractDragInteraction createOnsetInteraction(final GraphicsContext g, final Bounds clipBounds,
            final DoublePoint screenPosition, final InputModifiers modifiers, final OrderedMarker marker,
            final double position, final double value)
    {
        final NoteSelection selection = getSelection();
        
        // The onset renderer spans from 0 to the content end, with the left padding, and walks the
        // same lane items.
        final OnsetMarkerRenderer onsetRenderer = new OnsetMarkerRenderer(g, this, this, selection, clipBounds, 0,
                getContentEnd(), getLeftPadding());
        final HitResultRenderer onsetHit = new HitResultRenderer(onsetRenderer, screenPosition, modifiers);
        renderItems(this.getLane(), (Parameter2) onsetHit, position, value);
        
        final OnsetMarker onsetMarker = (OnsetMarker) onsetHit.getHit();
        // No onset under the pointer gives null, which leaves createPointerInteraction with no
        // drag.
        if (onsetMarker != null)
        {
            final OnsetItem onsetItem = onsetMarker.getItem();
            
            // The action is built from the onset marker and its owner alone, with no time or
            // marker index.
            final InsertAndMoveBeatMarkersDragAction action = new InsertAndMoveBeatMarkersDragAction(this, onsetMarker,
                    onsetMarker.getOwner(), modifiers);
            final Lookup lookup = Lookups.lookup((ProcessorHost) getHostContext().getRoot());
            // The drag also carries the onset hit result and the pattern bar marker found by the
            // caller.
            return new NoteDragInteraction(this, action, onsetItem, Collections.EMPTY_LIST, selection, lookup, onsetHit, onsetMarker, marker, selection, onsetItem);
        }
        
        return null;
    }
    
    private AbstractDragInteraction createMoveInteraction(final DoublePoint screenPosition,
            final InputModifiers modifiers, final Automatable automatable, final double time)
    {
        
        final WarpEvent warpEvent = automatable.getEvent();
        final AbstractBeatMarkerDragAction action;
        // Slide is chosen by Shift or by a pointer in the left half of the widget. The half uses
        // whole-number division, so for width 401 the split is at 200: x 199.5 slides, while x 250
        // moves unless Shift is held.
        final boolean slide = modifiers.isShift() || (screenPosition.getX() < getWidth() / 2L);
        if (slide)
        {
            action = new SlideBeatMarkersDragAction(this, time, modifiers, warpEvent);
        }
        else
        {
            action = new MoveBeatMarkersDragAction(this, time, modifiers, warpEvent);
        }
        return new BeatMarkerDragInteraction(this, automatable, action, screenPosition, getSelection(), false);
    }
    
    @Override
    protected AbstractDragInteraction createSlideInteraction(final GraphicsContext g, final Bounds clipBounds,
            final DoublePoint screenPosition, final InputModifiers modifiers, final double position, final double value)
    {
        // The right half gets no slide interaction; with width 400, x 201 returns null while x 200
        // still goes to the base.
        if (screenPosition.getX() > getWidth() / 2L)
        {
            return null;
        }
        return super.createSlideInteraction(g, clipBounds, screenPosition, modifiers, position, value);
    }

    @Override
    protected boolean supportsDrag()
    {
        // Drags are always enabled for this widget.
        return true;
    }
    
    @Override
    public boolean isPointInside(final double x, final double y)
    {
        // The x coordinate is ignored; with view start 100 and resolution 40, a point is inside
        // when y < 120.
        return y < getViewStart() + getViewResolution() / 2;
    }
    
    @Override
    public boolean isSameType(final TimelineView other)
    {
        // Only the exact same class matches, so a subclass does not count as the same type.
        return other.getClass().equals(getClass());
    }
    
    @Override
    public Collection findItemsIn(final DoubleRectangle rectangle)
    {
        // The rectangle's own area becomes both the clip and the time span, so only events within
        // it are collected.
        final Bounds clipBounds = rectangle.asLongRectangle();
        final GraphicsContext gc = new SurfaceGraphicsContext(getRenderTarget().getSurface(), -clipBounds.getX(), -clipBounds.getY(), true);
        final double viewStart = xToTime(rectangle.getX());
        final double viewEnd = xToTime(rectangle.getMaxX());
        final ResizableEventRenderer eventRenderer = new ResizableEventRenderer(gc, this, this, getSelection(), clipBounds);
        final HitCollector hitCollector = new HitCollector(eventRenderer, rectangle);
        renderItems(getLane(), (Parameter2) hitCollector, viewStart, viewEnd);
        gc.assertValid();
        
        final Collection collection = hitCollector.getHits();
        // Events found by this widget's renderer replace the base's result; the base is asked only
        // when none are hit.
        if (!collection.isEmpty())
        {
            return collection;
        }
        return super.findItemsIn(rectangle);
    }

    @Override
    public long getContentEnd()
    {
        // For example, width 500 at a UI scale of 1.0 leaves 500 - 12 = 488.
        return getWidth() - getLeftPadding();
    }
    
    @Override
    public int getLeftPadding()
    {
        // Truncated to whole pixels: scale 1.5 gives 18, and scale 1.25 gives 15.
        return (int) (12.0 * getUiScale());
    }

    /**
     * Hit-tests what lies between two times: the items of the lane are handed to the hit renderer
     * through the lane filter, as paintItems walks them, and the audio event of the lane's clip as
     * the item of its clip, from its start as long as it lasts. The viewport the widget is shown in
     * bounds nothing more than the times given.
     */
    protected void addHitTest(final HitResultRenderer renderer, final double start, final double end,
            final unnamed.ViewportBox viewport, final boolean select, final boolean replace)
    {
        paintItems(renderer, start, end, getLaneFilter(), select, replace);
        // With no lane, null is passed to of; visitEvent runs only when of returns an event.
        final AudioClipEvent event = AudioClipEvent.of(getLane() != null ? getLane().getAudioClip() : null);
        if (event != null)
        {
            visitEvent(renderer, event, start, end);
        }
    }

    /** The widget's bounds, as the whole-pixel area the lane paints (a fresh copy, as the base gives). */
    @Override
    public Bounds getBounds()
    {
        final com.drarovan.base.geom.LongRectangle bounds = super.getBounds();
        return new Bounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /** The track the widget edits: its clip model's current track, as the note timeline reads it. */
    @Override
    public unnamed.NoteTrackBase getTrack()
    {
        return getClipModel().getTrack();
    }

    /** The beat marker lane shows the beat markers. */
    @Override
    protected AnalysisSettings getAnalysisSettings()
    {
        return AnalysisSettings.of(unnamed.MarkerMode.BEATS);
    }

    /** The application preferences the widget's interactions follow (the hold time before delete). */
    protected com.drarovan.flt.prefs.Preferences getSettings()
    {
        return com.drarovan.flt.app.StudioApplication.getInstance().getPreferences();
    }
}
