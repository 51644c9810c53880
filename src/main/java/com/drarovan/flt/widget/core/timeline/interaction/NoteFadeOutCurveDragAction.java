/*
 * Fade-out curve drag for notes, with a flag fixed at construction. The base hooks pass the
 * reference as Object. The overrides cast it to OrderedMarker, and the typed overloads give the
 * reference, the curve distance and the flag to the fade editor's fade-out curve preview or apply
 * call. The cursor is the curvature-out tool.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;

import java.util.List;

import unnamed.FadeEditor;
import unnamed.NoteSelection;
import unnamed.OrderedMarker;

public class NoteFadeOutCurveDragAction extends AbstractNoteFadeCurveDragAction
{

    /**
     * Passed unchanged to both the preview and the apply call, so both treat the crossfade-in the
     * same way. Being final, it cannot change during a drag.
     */
    private final boolean mAdjustCrossFadeInAsWell;

    public NoteFadeOutCurveDragAction( final TimelineContentWidget pTimeline,
            final NoteSelection pSelectedNotes, final boolean pAdjustCrossFadeInAsWell )
    {
        super( pTimeline, pSelectedNotes );
        mAdjustCrossFadeInAsWell = pAdjustCrossFadeInAsWell;
    }

    /**
     * Shows the curvature change. adjustFadeCurve commits the same distance and flag.
     */
    protected void previewAdjustFadeCurve( final FadeEditor pHandler, final List pTargetNotes,
            final OrderedMarker pReferenceNote, final double pCurveDistance )
    {
        pHandler.previewFadeOutCurve( pReferenceNote, pCurveDistance, mAdjustCrossFadeInAsWell );
    }

    /**
     * Commits the fade-out curvature.
     */
    protected void adjustFadeCurve( final FadeEditor pHandler, final List pTargetNotes,
            final OrderedMarker pReferenceNote, final double pCurveDistance )
    {
        pHandler.applyFadeOutCurve( pReferenceNote, pCurveDistance, mAdjustCrossFadeInAsWell );
    }

    @Override
    public com.drarovan.windowing_system.NamedDataItem getMouseCursorStyle()
    {
        return StudioApplication.curvatureOutTool;
    }

    @Override
    protected void previewAdjustFadeCurve( final FadeEditor pHandler, final List pTargetNotes,
            final Object pReferenceNote, final double pCurveDistance )
    {
        // The cast chooses the OrderedMarker overload, so the call forwards instead of recursing.
        // Other reference types throw ClassCastException.
        previewAdjustFadeCurve( pHandler, pTargetNotes, (OrderedMarker) pReferenceNote, pCurveDistance );
    }

    @Override
    protected void adjustFadeCurve( final FadeEditor pHandler, final List pTargetNotes,
            final Object pReferenceNote, final double pCurveDistance )
    {
        // The committing hook is forwarded the same way.
        adjustFadeCurve( pHandler, pTargetNotes, (OrderedMarker) pReferenceNote, pCurveDistance );
    }
}
