/*
 * Moves a set of warp markers along the timeline as one edit that is applied only at the end.
 * beginEventEditing collects the distinct warp events and records the press time and the base time
 * of the event that was found. Each drag update computes a time delta, sends it to the widget's
 * event editor as a preview and repaints. finishEventEditing applies that same delta, or cancels
 * when nothing was collected. beginEventEditing must run first, because the update and finish
 * calls read the list it creates.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.Automatable;
import unnamed.DragEvent;
import unnamed.HitTester;
import unnamed.InputModifiers;
import unnamed.GestureEvent;
import unnamed.WarpEvent;

public class MoveBeatMarkersDragAction extends AbstractBeatMarkerDragAction
{
	/**
	 * Last computed offset of the reference event from its base time. finishEventEditing reuses
	 * it, so the applied move equals the last preview.
	 */
	public double mBeatTimeDelta;

	private final AbstractTimelineWidget4 mWidget;
    /**
     * Event time handed in by the caller. It is used as the base of the drag instead of the time
     * under the cursor.
     */
    private final double mEffectiveTimeOfFoundEvent;
    private final WarpEvent mRefernceEvent;
    /**
     * Distinct warp events being moved. It stays null until beginEventEditing runs.
     */
    private List mEvents;

    public double mMouseDownTime;

    public double mMouseDownEventTime;

	public MoveBeatMarkersDragAction(final AbstractTimelineWidget4 pWidget, final double pEffectiveTimeOfFoundEvent,
			final InputModifiers inputModifiers, final WarpEvent pRefernceEvent)
	{
		mWidget = pWidget;
        mEffectiveTimeOfFoundEvent = pEffectiveTimeOfFoundEvent;
        mRefernceEvent = pRefernceEvent;
	}

	@Override
	public boolean appliesChangesImmediately()
	{
		return false;
	}

	@Override
	public String getTitle()
	{
		return "Move Beat Markers";
	}

	@Override
	public com.drarovan.windowing_system.NamedDataItem getMouseCursorStyle()
	{
		return StudioApplication.markerDragTool;
	}

	@Override
    public Set getLocks()
	{
		return Collections.emptySet();
	}

    public void beginEventEditing( final GestureEvent pCtx, final Automatable primaryEvent,
                                   final List allEvents)
    {
        // Several selected items can refer to the same warp event. The contains check keeps each
        // event once, so no event is moved twice. It is a linear scan for each item.
        mEvents = new ArrayList( allEvents.size() );
        for( final Object eventObj : allEvents )
        {
            final Automatable event = (Automatable)eventObj;
            final WarpEvent eventData = event.getEvent();
            if (!mEvents.contains( eventData ))
            {
                mEvents.add( eventData );
            }
        }

        // Maps the press from the source component's x to the widget's x, then to timeline time.
        mMouseDownTime = mWidget.xToTime( HitTester.toContainerX( pCtx.getSource(), pCtx.getX(), mWidget ) );
        mMouseDownEventTime = mEffectiveTimeOfFoundEvent;
	}

	@Override
    public void finishEventEditing()
	{
        // With no events there is nothing to apply, so the pending warp move is cancelled instead.
        if ( !mEvents.isEmpty() )
            mWidget.getEventEditor().applyWarpMove( mEvents, mRefernceEvent, mBeatTimeDelta, 0.0, mWidget.getEditContext() );
        else
            cancelEventEditing();
	}

	@Override
    public void cancelEventEditing()
	{
        mWidget.getEventEditor().cancelWarpMove();
	}

	@Override
    public void updateEditEvents( final DragEvent dragEvent )
	{
        // An empty list skips both the preview and the repaint.
        if ( !mEvents.isEmpty() )
        {
            mBeatTimeDelta = calculateEventDragTimeDistance( dragEvent, mMouseDownTime, mMouseDownEventTime, true );
            mWidget.getEventEditor().previewWarpMove( mEvents, mRefernceEvent, mBeatTimeDelta, 0.0, mWidget.getEditContext() );
            mWidget.repaint();
        }
	}

    /**
     * Returns how far the reference event moves. It takes the base time plus the cursor's time
     * travel since the press, lets a TimelineWidget2 map that through toLocalValue when pScale is
     * set, then subtracts the base time. Example without mapping: base 4.0, press at 4.2, cursor
     * now at 5.2 gives 4.0 + 1.0 = 5.0, so the result is 1.0.
     */
    protected double calculateEventDragTimeDistance( final GestureEvent dragEvent, final double mouseDownTime,
            final double mouseDownEventTime, final boolean pScale )
    {
        final AbstractTimelineWidget4 widget = mWidget;

        final double mouerYInTimeline = HitTester.toContainerX( dragEvent.getSource(), dragEvent.getX(), widget );
        double timeDistance = ( mouseDownEventTime + ( widget.xToTime( mouerYInTimeline ) - mouseDownTime ) );

        // Only a TimelineWidget2 can map the time with the current modifiers. Any other widget
        // keeps the raw sum.
        if ( widget instanceof TimelineWidget2 )
        {
            final TimelineWidget2 trackWidget = (TimelineWidget2)widget;
            if ( pScale )
                timeDistance = trackWidget.toLocalValue( timeDistance, dragEvent.getModifiers() );
        }

        return timeDistance - mouseDownEventTime;
    }

    /**
     * Generic entry point. The cast throws ClassCastException if the reference event is not an
     * Automatable.
     */
    @Override
    public void beginEventEditing( GestureEvent pCtx, Object pReferenceEvent, List pAllEvents )
    {
        beginEventEditing( pCtx, (Automatable) pReferenceEvent, pAllEvents );

    }
}
