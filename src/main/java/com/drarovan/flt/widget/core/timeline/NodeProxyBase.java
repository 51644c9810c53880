package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.LauncherClipWidgetNode;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;

// Each accessor returns this node or its type, viewed at one level of the hierarchy
public abstract class NodeProxyBase extends AbstractDocumentWidget implements LauncherClipWidgetNode {
	protected NodeProxyBase() {
	}

	protected final void resetNodeState() {
	}

	/**
	 * Cast through the shared type instance, so this object must also be a LauncherClipWidget.
	 */
	public LauncherClipWidget getNode() {
		return (LauncherClipWidget) LauncherClipWidgetType.INSTANCE.cast((LauncherClipWidget) this);
	}

	public LauncherClipWidgetType getNodeType() {
		return LauncherClipWidgetType.INSTANCE;
	}

	@Override
	public void validate() throws InvariantFailedException {
		super.validate();
	}

	/**
	 * The get*Peer* and getLinkedNode accessors return the singleton type; the get*Editor* and
	 * getClipState ones return this node.
	 */
	@Override
	public DetailEditorTitleAreaWidget getLinkedNode() {
		return this.getNodeType();
	}

	@Override
	public AbstractDocumentWidget getClipState() {
		return this.getNode();
	}

	@Override
	public Device2 getPeerContext() {
		return this.getNodeType();
	}

	@Override
	public com.drarovan.ramona.core.Context2 getEditorContext() {
		return this.getNode();
	}

	@Override
	public CellWidget getPeerState() {
		return this.getNodeType();
	}

	@Override
	public AbstractTimelineBase getEditorState() {
		return this.getNode();
	}

	@Override
	public PeerBounds getPeerBounds() {
		return this.getNodeType();
	}

	@Override
	public EditorBounds getEditorBounds() {
		return this.getNode();
	}

	@Override
	public PeerInput getPeerInput() {
		return this.getNodeType();
	}

	@Override
	public Component getEditorInput() {
		return this.getNode();
	}

	@Override
	public PeerTiming getPeerTiming() {
		return this.getNodeType();
	}

	@Override
	public EditorDelegate getEditorTiming() {
		return this.getNode();
	}

	@Override
	public com.drarovan.ramona.core.Group getEditorTheme() {
		return this.getNode();
	}

	@Override
	public Clip2 getPeerColors() {
		return this.getNodeType();
	}

	/**
	 * clone returns this same node and copies nothing, so changes to the result change the
	 * original.
	 */
	@Override
	public Object clone() {
		return this.getNode();
	}

	/** Sets the node up on its track, host and view (the document widget's initWidgets). */
	protected final void initNode(final com.drarovan.flt.document.core.iface.GroupTrack track, final unnamed.TimelineLayoutHost host,
			final unnamed.TimelineEditorView view) {
		this.initWidgets(track, host, view);
	}

	/** Clears the node's state once it is set up (resetNodeState). */
	protected final void resetState() {
		this.resetNodeState();
	}

	/**
	 * The document widget's fader and pan hooks are the node's isSelectionMarker and isPlaceholder
	 * hooks, which the launcher clip overrides in their place.
	 */
	@Override
	protected boolean isFaderEnabled(final Object value) {
		return this.isSelectionMarker(value);
	}

	@Override
	protected boolean isPanEnabled(final Object value) {
		return this.isPlaceholder(value);
	}
}
