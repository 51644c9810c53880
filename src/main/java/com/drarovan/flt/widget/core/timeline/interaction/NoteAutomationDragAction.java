/*
 * Pencil-drawing interaction for an automation lane. The inherited timeline owner is treated as an
 * AutomationLaneWidget. When a drawn curve is previewed or committed, the lane's timeline view
 * receives the lane's parameter name, the coordinates and values, the inherited last value, the
 * last-segment flag and the duration. Curve settings are read from the lane.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.flt.widget.core.timeline.AutomationLaneWidget;

import unnamed.ClipTimelineView;
import unnamed.Component;
import unnamed.CurveSettings;
import unnamed.OrderedMarker;

public class NoteAutomationDragAction extends PencilDrawInteraction {

    public AutomationLaneWidget getAutomationLane() {
        // getTimeline and getOwner both go through this cast. It throws ClassCastException if the
        // inherited timeline is not an AutomationLaneWidget.
        return (AutomationLaneWidget) super.getTimeline();
    }

    /**
     * The selected note is not used here. The lane is found later through the inherited timeline.
     */
    public NoteAutomationDragAction( final OrderedMarker pSelectedNote ) {
        // The selected note is not kept by this interaction.
    }

    @Override
    public AutomationLaneBase getTimeline() {
		return getAutomationLane();
	}

	@Override
	public Component getOwner()
	{
		return getAutomationLane();
	}

    /**
     * Read anew on every call, so it follows whatever timeline view the lane currently has.
     */
    protected ClipTimelineView getTimelineView() {
        return getAutomationLane().getTimelineView();
    }

    @Override
    protected void previewCurve(final double[] pCoords, final double[] pValues, final boolean pIsFirst, final boolean pIsLast, final double pDuration )
    {
        final AutomationLaneWidget lane = getAutomationLane();
        final String paramName = lane.getParameterName();
        ClipTimelineView timelineView = getTimelineView();

        timelineView.removeAutomation( paramName, pCoords, pValues, getLastValue(), pIsLast, pDuration );
    }

    @Override
    protected void commitCurve( final double[] pCoords, final double[] pValues, final boolean pIsFirst, final boolean pIsLast, final double pDuration )
    {
        // The parameter name selects the automated parameter within the timeline view.
        final AutomationLaneWidget lane = getAutomationLane();
        final String paramName = lane.getParameterName();
        ClipTimelineView timelineView = getTimelineView();
        timelineView.updateAutomation( paramName, pCoords, pValues, getLastValue(), pIsLast, pDuration );
        // Only the commit path repaints here. The preview path does not.
        lane.repaint();
    }

    @Override
    public CurveSettings getCurveSettings() {
        return getAutomationLane().getCurveSettings();
    }
}
