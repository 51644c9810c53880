/*
 * Serves as the abstract base for a timeline clip that holds a bound group track and a selection
 * flag, and answers its paired source accessors from two places. Each peer-side getter returns
 * getLinkedNode(), and each editor-side getter returns the subclass's getClipState(). Because
 * getLinkedNode() throws IllegalStateException here, every peer-side getter throws unless a
 * subclass overrides it. bindDocument is the only shown way to set the track and the selection
 * flag.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.TimelineClipSource;
import unnamed.EditorDelegate;
import unnamed.PeerTiming;
import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.EditorBounds;
import unnamed.PeerBounds;
import unnamed.Component;
import unnamed.PeerInput;
import unnamed.Device2;
import unnamed.Clip2;

public abstract class AbstractTimelineClip extends TimelineClipState implements TimelineClipSource
{
	/**
	 * Stays null until bindDocument receives a non-null track, so getBoundTrack() can return null
	 * before that.
	 */
	protected com.drarovan.flt.document.core.iface.GroupTrack              track;
	protected boolean            selected = false;

	protected AbstractTimelineClip()
	{

	}

	// A null track keeps the current one.
	protected final void bindDocument(final com.drarovan.flt.document.core.iface.GroupTrack track, final boolean selected)
	{
		if (track != null)
		{
			this.track = track;
		}
		// Unlike the track, the flag is written on every call, so passing a null track still
		// updates the selection.
		this.selected = selected;
	}

	public abstract TimelineClipState getClipState();

	public DetailEditorTitleAreaWidget getLinkedNode()
	{
		// getPeerState, getPeerContext, getPeerBounds, getPeerInput, getPeerTiming and
		// getPeerColors all end up here.
		throw new IllegalStateException();
	}

	public com.drarovan.flt.document.core.iface.GroupTrack getBoundTrack()
	{
		return this.track;
	}

	public boolean isSelected()
	{
		return this.selected;
	}
	
	@Override
	public void validate()
			throws InvariantFailedException
	{
		super.validate();
	}

	@Override
	public CellWidget getPeerState()
	{
		return this.getLinkedNode();
	}

	@Override
	public AbstractTimelineBase getEditorState()
	{
		return this.getClipState();
	}

	@Override
	public Device2 getPeerContext()
	{
		return this.getLinkedNode();
	}

	@Override
	public com.drarovan.ramona.core.ModelObject getEditorContext()
	{
		return this.getClipState();
	}

	@Override
	public PeerBounds getPeerBounds()
	{
		return this.getLinkedNode();
	}

	@Override
	public EditorBounds getEditorBounds()
	{
		return this.getClipState();
	}

	@Override
	public PeerInput getPeerInput()
	{
		return this.getLinkedNode();
	}

	@Override
	public Component getEditorInput()
	{
		return this.getClipState();
	}

	@Override
	public PeerTiming getPeerTiming()
	{
		return this.getLinkedNode();
	}

	@Override
	public EditorDelegate getEditorTiming()
	{
		return this.getClipState();
	}

	@Override
	public com.drarovan.ramona.core.Group getEditorTheme()
	{
		return this.getClipState();
	}

	@Override
	public Clip2 getPeerColors()
	{
		return this.getLinkedNode();
	}

	@Override
	public Object clone()
	{
		// Returns the subclass's clip state object instead of calling Object.clone, so no
		// CloneNotSupportedException path exists here.
		return this.getClipState();
	}

}
