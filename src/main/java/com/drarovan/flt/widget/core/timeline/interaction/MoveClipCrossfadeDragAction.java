/*
 * Clip crossfade drag built on the clip fade drag base, with the base's final constructor flag
 * fixed to true. The base calls its preview and apply hooks with the marker typed as Object. The
 * overrides cast it to PlaceholderItem, and the typed overloads pass the marker and the new length
 * to the fade editor's clip crossfade preview or apply call. The cursor is the crossfade tool.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;

import java.util.List;

import unnamed.FadeEditor;
import unnamed.NoteSelection;
import unnamed.PlaceholderItem;

public class MoveClipCrossfadeDragAction extends AbstractClipFadeDragAction
{
	public MoveClipCrossfadeDragAction( final AbstractTimelineWidget4 pTimeline,
			final NoteSelection pDraggedClips, final double notFoundValue )
	{
		super( pTimeline, pDraggedClips, notFoundValue, true );
	}

	/**
	 * Shows the crossfade move only. adjustFadeTime commits the change with the same marker and
	 * length.
	 */
	protected void previewAdjustFadeTime( final FadeEditor pUtility, final List pTargetNotes,
			final PlaceholderItem pNoteMarker, final double pNotFadeInLength )
	{
		pUtility.previewClipCrossfadeMove( pNoteMarker, pNotFadeInLength );
	}

	/**
	 * Commits the move that the preview showed.
	 */
	protected void adjustFadeTime( final FadeEditor pUtility, final List pTargetNotes,
			final PlaceholderItem pNoteMarker, final double pNotFadeInLength )
	{
		pUtility.applyClipCrossfadeMove( pNoteMarker, pNotFadeInLength );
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
		// Casting the argument picks the PlaceholderItem overload at compile time, so this call
		// forwards instead of recursing. A marker of any other type throws ClassCastException.
		previewAdjustFadeTime( pUtility, pTargetNotes, (PlaceholderItem) pNoteMarker, pNotFadeInLength );
	}

	@Override
	protected void adjustFadeTime( final FadeEditor pUtility, final List pTargetNotes,
			final Object pNoteMarker, final double pNotFadeInLength )
	{
		// Same forwarding for the committing hook. The cast chooses the typed overload.
		adjustFadeTime( pUtility, pTargetNotes, (PlaceholderItem) pNoteMarker, pNotFadeInLength );
	}

}
