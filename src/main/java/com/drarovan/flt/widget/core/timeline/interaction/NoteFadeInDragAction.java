package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;

import java.util.List;

import unnamed.FadeEditor;
import unnamed.NoteSelection;
import unnamed.OrderedMarker;

/**
 * Fade-in drag for notes. The fade division and the adjacent-crossfade flag go to the note fade
 * drag base. The base calls its hooks with the marker typed as Object. These overrides cast it to
 * OrderedMarker, and the typed overloads pass the marker, the new length and the inherited flag to
 * the fade editor's fade-in preview or apply call.
 */
public class NoteFadeInDragAction extends AbstractNoteFadeDragAction
{

	public NoteFadeInDragAction( final TimelineContentWidget pTimeline, final NoteSelection pDraggedNotes,
			final double pFadeDivision, final boolean pAdjustAdjacentCrossfadeAsWell )
	{
		super( pTimeline, pDraggedNotes, pFadeDivision, pAdjustAdjacentCrossfadeAsWell );
	}

	protected void previewAdjustFadeTime( final FadeEditor pUtility, final List pTargetNotes,
			final OrderedMarker pNoteMarker, final double pNotFadeInLength )
	{
		// The inherited flag, given to the constructor, tells the editor whether to also adjust
		// the neighbouring crossfade.
		pUtility.previewFadeIn( pNoteMarker, pNotFadeInLength, mAdjustAdjacentCrossfadeAsWell );
	}

	protected void adjustFadeTime( final FadeEditor pUtility, final List pTargetNotes,
			final OrderedMarker pNoteMarker, final double pNotFadeInLength )
	{
		// Commits with the same flag as the preview, so the final result matches what was shown.
		pUtility.applyFadeIn( pNoteMarker, pNotFadeInLength, mAdjustAdjacentCrossfadeAsWell );
	}

	@Override
	public com.drarovan.windowing_system.NamedDataItem getMouseCursorStyle()
	{
		return StudioApplication.fadeInTool;
	}

	@Override
	protected void previewAdjustFadeTime( final FadeEditor pUtility, final List pTargetNotes,
			final Object pNoteMarker, final double pNotFadeInLength )
	{
		// The OrderedMarker cast makes this forward to the typed overload rather than call itself.
		// Other marker types throw ClassCastException.
		previewAdjustFadeTime( pUtility, pTargetNotes, (OrderedMarker) pNoteMarker, pNotFadeInLength );
	}

	@Override
	protected void adjustFadeTime( final FadeEditor pUtility, final List pTargetNotes,
			final Object pNoteMarker, final double pNotFadeInLength )
	{
		// The committing hook is forwarded in the same way.
		adjustFadeTime( pUtility, pTargetNotes, (OrderedMarker) pNoteMarker, pNotFadeInLength );
	}

}
