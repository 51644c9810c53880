/*
 * Gives a clip timeline widget the ClipTimelineWidgetNode accessors by answering each one with
 * either the shared ClipTimelineWidgetType instance or this widget as returned by getWidget. The
 * type-side accessors (descriptor, host, peer context, state, bounds, input, timing and colors)
 * all return the same INSTANCE. The editor-side accessors and getFrame go through the type's cast.
 * resetState and the validate override add no behaviour of their own.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.ClipTimelineWidgetNode;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;

// Each accessor returns this widget or its type, viewed at one level of the hierarchy
public abstract class WidgetProxyBase extends AbstractClipTimelineWidget implements ClipTimelineWidgetNode {
	protected WidgetProxyBase() {
	}

	protected final void resetState() {
	}

	/**
	 * Passes this through ClipTimelineWidgetType.INSTANCE.cast and then a Java cast, which throws
	 * ClassCastException if the result is not a ClipTimelineWidget.
	 */
	public ClipTimelineWidget getWidget() {
		return (ClipTimelineWidget) ClipTimelineWidgetType.INSTANCE.cast(this);
	}

	public ClipTimelineWidgetType getWidgetType() {
		return ClipTimelineWidgetType.INSTANCE;
	}

	@Override
	public void validate() throws InvariantFailedException {
		super.validate();
	}

	@Override
	public AbstractClipTimelineWidgetType getDescriptor() {
		return this.getWidgetType();
	}

	/**
	 * Returns this directly, without the type's cast.
	 */
	@Override
	public AbstractClipTimelineWidget asBase() {
		return this;
	}

	@Override
	public Device2 getPeerContext() {
		return this.getWidgetType();
	}

	@Override
	public com.drarovan.ramona.core.Context2 getEditorContext() {
		return this.getWidget();
	}

	@Override
	public TimelineWidgetType getHost() {
		return this.getWidgetType();
	}

	@Override
	public TimelineWidget2 getFrame() {
		return this.getWidget();
	}

	@Override
	public CellWidget getPeerState() {
		return this.getWidgetType();
	}

	@Override
	public AbstractTimelineBase getEditorState() {
		return this.getWidget();
	}

	@Override
	public PeerBounds getPeerBounds() {
		return this.getWidgetType();
	}

	@Override
	public EditorBounds getEditorBounds() {
		return this.getWidget();
	}

	@Override
	public PeerInput getPeerInput() {
		return this.getWidgetType();
	}

	@Override
	public Component getEditorInput() {
		return this.getWidget();
	}

	@Override
	public CellWidget getPeerTiming() {
		return this.getWidgetType();
	}

	@Override
	public AbstractTimelineBase getEditorTiming() {
		return this.getWidget();
	}

	@Override
	public com.drarovan.ramona.core.Group getEditorTheme() {
		return this.getWidget();
	}

	@Override
	public Clip2 getPeerColors() {
		return this.getWidgetType();
	}

	/**
	 * Returns what getWidget returns instead of calling super.clone.
	 */
	@Override
	public Object clone() {
		return this.getWidget();
	}
}
