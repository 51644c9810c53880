/*
 * Note crossfade drag on a content timeline, built on the note fade drag base with its final
 * constructor flag fixed to true. The base's preview and apply hooks take the marker as Object.
 * These overrides cast it to OrderedMarker, and the typed overloads send the marker and the new
 * length to the fade editor's note crossfade preview or apply call. The crossfade tool is the
 * cursor.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;

import java.util.List;

import unnamed.FadeEditor;
import unnamed.NoteSelection;
import unnamed.OrderedMarker;

public class MoveNoteCrossfadeDragAction extends AbstractNoteFadeDragAction
{

    public MoveNoteCrossfadeDragAction( final TimelineContentWidget pTimeline,
            final NoteSelection pDraggedNotes, final double notFoundValue )
    {
        super( pTimeline, pDraggedNotes, notFoundValue, true );
    }

    /**
     * Shows a provisional move. adjustFadeTime below makes the final change with identical
     * arguments.
     */
    protected void previewAdjustFadeTime( final FadeEditor pUtility, final List pTargetNotes,
            final OrderedMarker pNoteMarker, final double pNotFadeInLength )
    {
        pUtility.previewNoteCrossfadeMove( pNoteMarker, pNotFadeInLength );
    }

    /**
     * Applies the crossfade move for real.
     */
    protected void adjustFadeTime( final FadeEditor pUtility, final List pTargetNotes,
            final OrderedMarker pNoteMarker, final double pNotFadeInLength )
    {
        pUtility.applyNoteCrossfadeMove( pNoteMarker, pNotFadeInLength );
    }

    @Override
    public com.drarovan.windowing_system.NamedDataItem getMouseCursorStyle()
    {
        return StudioApplication.crossfadeTool;
    }

    @Override
    protected void previewAdjustFadeTime( final FadeEditor pUtility, final List pTargetNotes,
            final Object pNoteMarker, final double pNotFadeInLength )
    {
        // The OrderedMarker cast makes the compiler pick the typed overload, which prevents
        // endless recursion into this method. A marker of another type throws ClassCastException.
        previewAdjustFadeTime( pUtility, pTargetNotes, (OrderedMarker) pNoteMarker, pNotFadeInLength );
    }

    @Override
    protected void adjustFadeTime( final FadeEditor pUtility, final List pTargetNotes,
            final Object pNoteMarker, final double pNotFadeInLength )
    {
        // The committing hook forwards the same way. Its cast also selects the typed overload.
        adjustFadeTime( pUtility, pTargetNotes, (OrderedMarker) pNoteMarker, pNotFadeInLength );
    }

}
