/*
 * Fade-in curve drag for notes. The note fade-curve base calls its preview and apply hooks with
 * the reference typed as Object. These overrides cast it to OrderedMarker, and the typed overloads
 * pass the reference and the curve distance to the fade editor's fade-in curve preview or apply
 * call. The cursor is the curvature-in tool.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;

import java.util.List;

import unnamed.FadeEditor;
import unnamed.NoteSelection;
import unnamed.OrderedMarker;

public class NoteFadeInCurveDragAction extends AbstractNoteFadeCurveDragAction
{

    public NoteFadeInCurveDragAction( final TimelineContentWidget pTimeline,
            final NoteSelection pSelectedNotes )
    {
        super( pTimeline, pSelectedNotes );
    }

    /**
     * Shows the new curvature. adjustFadeCurve commits the same distance.
     */
    protected void previewAdjustFadeCurve( final FadeEditor pHandler, final List pTargetNotes,
            final OrderedMarker pReferenceNote, final double pCurveDistance )
    {
        pHandler.previewFadeInCurve( pReferenceNote, pCurveDistance );
    }

    /**
     * Commits the fade-in curvature that the preview showed.
     */
    protected void adjustFadeCurve( final FadeEditor pHandler, final List pTargetNotes,
            final OrderedMarker pReferenceNote, final double pCurveDistance )
    {
        pHandler.applyFadeInCurve( pReferenceNote, pCurveDistance );
    }

    @Override
    public com.drarovan.windowing_system.NamedDataItem getMouseCursorStyle()
    {
        return StudioApplication.curvatureInTool;
    }

    @Override
    protected void previewAdjustFadeCurve( final FadeEditor pHandler, final List pTargetNotes,
            final Object pReferenceNote, final double pCurveDistance )
    {
        // The cast selects the OrderedMarker overload, so the call forwards instead of recursing.
        // Other types throw ClassCastException.
        previewAdjustFadeCurve( pHandler, pTargetNotes, (OrderedMarker) pReferenceNote, pCurveDistance );
    }

    @Override
    protected void adjustFadeCurve( final FadeEditor pHandler, final List pTargetNotes,
            final Object pReferenceNote, final double pCurveDistance )
    {
        // Forwards the committing hook in the same way.
        adjustFadeCurve( pHandler, pTargetNotes, (OrderedMarker) pReferenceNote, pCurveDistance );
    }
}
