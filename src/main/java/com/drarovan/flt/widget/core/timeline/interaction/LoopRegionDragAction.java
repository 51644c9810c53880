/*
 * Drag action that moves a loop region along the timeline through the selection's edit group.
 * beginEventEditing records the region with its original time and duration and the press time in
 * timeline coordinates. It then selects the region and begins the edit group on the edited events.
 * Each updateEditEvents moves the group by the snapped distance from the press. finishEventEditing
 * commits the group and cancelEventEditing reverts it.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.SequenceTimelineWidgetBase;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.ArrangerLoopRegionSelection;
import unnamed.AppContext;
import unnamed.ClipLoopRegionSelection;
import unnamed.EventTimeline;
import unnamed.HitTester;
import unnamed.LoopRegionSingleton;
import unnamed.GestureEvent;
import unnamed.DragEvent;
import unnamed.NoteSelection;
import unnamed.SelectionKind;
import unnamed.TimeRegion;

public class LoopRegionDragAction extends MouseDragAction {

    /**
     * Shared array returned by getSelectionKinds, which supportsSelectionKind searches by
     * identity.
     */
    public static final SelectionKind[] SELECTION_KINDS =
        new SelectionKind[] { ArrangerLoopRegionSelection.getInstance(),
    LoopRegionSingleton.getInstance(),
                    ClipLoopRegionSelection.getKind() };

	/**
	 * Time of the event that was hit. Drag distances are measured by shifting and snapping this
	 * time, so snapping acts on the event's position rather than on the pointer.
	 */
	private final double mEffectiveTimeOfFoundEvent;
	private final SequenceTimelineWidgetBase mWidget;
	private final RenderContext mTimelineCoordConverter;
	private final NoteSelection mSelection;
	public double mMouseDownTime;
	public List mEvents;
	public TimeRegion mLoopRegion;
	public double mOriginalEventTime;
	public double mOriginalEventDuration;
	public EventTimeline mTimeline;

	public LoopRegionDragAction(final SequenceTimelineWidgetBase widget, final NoteSelection selection,
			final RenderContext coordConverter, final double effectiveTimeOfFoundEvent)
	{
		mWidget = widget;
		mSelection = selection;
		mTimelineCoordConverter = coordConverter;
		mEffectiveTimeOfFoundEvent = effectiveTimeOfFoundEvent;
	}

	@Override
	public SelectionKind[] getSelectionKinds()
	{
		return SELECTION_KINDS;
	}

	@Override
	public boolean appliesChangesImmediately()
	{
		return false;
	}

	@Override
	public String getTitle()
	{
		return "Move Loop Region";
	}

	@Override
	public Set getLocks()
	{
		return Collections.emptySet();
	}

	/**
	 * Shifts the found event's time by the pointer's travel since the press, optionally snaps the
	 * result, and returns the difference. For example, event at 8, press at 8.3 and pointer at
	 * 10.1 give 9.8; if snapping makes that 10, the distance is 2.
	 */
	protected double calculateEventDragTimeDistance(final GestureEvent action, final double mouseDownTime,
			final double effectiveTimeOfFoundEvent, final boolean snapping)
	{
		final double timeAtMousePosition = HitTester.getTimeAt(action.getSource(), action.getX(), mWidget);
		final double timeOfFoundEvent = mTimelineCoordConverter.toTimelineTime(timeAtMousePosition);
		double adjustedEffectiveTimeOfFoundEvent = effectiveTimeOfFoundEvent + (timeOfFoundEvent - mouseDownTime);
		if (snapping)
		{
			adjustedEffectiveTimeOfFoundEvent = mWidget.toLocalPosition(adjustedEffectiveTimeOfFoundEvent,
					action.getModifiers());
		}
		return adjustedEffectiveTimeOfFoundEvent - effectiveTimeOfFoundEvent;
	}

	public void beginEventEditing(final GestureEvent action, final TimeRegion loopRegion, final List editedEvents)
	{
		mEvents = editedEvents;
		mLoopRegion = loopRegion;
		mOriginalEventTime = loopRegion.getTime();
		mOriginalEventDuration = mLoopRegion.getDuration();
		mTimeline = (EventTimeline) mLoopRegion.getTimeline();
		final double timeAtMousePosition = HitTester.getTimeAt(action.getSource(), action.getX(), mWidget);
		// The press time is converted the same way as in calculateEventDragTimeDistance, so the
		// two times are comparable.
		mMouseDownTime = mTimelineCoordConverter.toTimelineTime(timeAtMousePosition);

		// The region is selected and the selection prepared before the edit group begins on the
		// edited events.
		mSelection.select(loopRegion);

		mSelection.prepareEdit();
		mSelection.getEditGroup().begin(editedEvents);

	}

	@Override
	public void finishEventEditing()
	{
		mSelection.getEditGroup().commit();
	}

	@Override
	public void cancelEventEditing()
	{
		mSelection.getEditGroup().cancel();
	}

	@Override
	public void updateEditEvents(final DragEvent action)
	{
		final double dragDistance = calculateEventDragTimeDistance(action, mMouseDownTime,
				mEffectiveTimeOfFoundEvent, true);
		// The distance is always measured from the press, not from the previous drag event.
		mSelection.getEditGroup().moveBy(dragDistance);
	}

	@Override
	public NamedDataItem getMouseCursorStyle()
	{
		return AppContext.MOVE_CURSOR;
	}

	@Override
	public void beginEventEditing(final GestureEvent action, final Object editOffsetData, final List editedEvents)
	{
		// An editOffsetData that is not a TimeRegion throws ClassCastException.
		beginEventEditing(action, (TimeRegion) editOffsetData, editedEvents);
	}

}
