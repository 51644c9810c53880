package com.drarovan.flt.document.core.iface;

import unnamed.ContentSet;
import unnamed.LabelValue;
import unnamed.MidiNoteTarget;
import unnamed.PresetCollection;

/**
 * A clip node that can be retargeted with withTarget or filtered by preset collection.
 */
public interface ContentNode extends ClipBase {
	ContentSet getContents();
	ContentNode withTarget(MidiNoteTarget target);
	ContentSet filter(PresetCollection a1);

	boolean isOpen();
	LabelValue describe(boolean verbose);

	String getName();

	/** The node of this one's kind for the target, or null. */
	ContentNode findNodeFor(MidiNoteTarget target);

	/** Whether other stands for the same node. */
	boolean isSameAs(ContentNode other);

	<T> T lookup(Class<T> type);

	/** The parameter source the node automates. */
	unnamed.ParamSource getSource();

	/** The track the node sits in, found by lookup, or null. */
	default TrackBase getContext() {
		return lookup(TrackBase.class);
	}

	/** What owns the node's automation (its track), found by lookup, or null. */
	default unnamed.AutomationOwner getOwner() {
		return lookup(unnamed.AutomationOwner.class);
	}

	/** The track the node belongs to; the same as its context. */
	default TrackBase getTrack() {
		return getContext();
	}

	/** The kind of the node, found by lookup; the plain node kind when it carries none. */
	default unnamed.NodeKind getKind() {
		final unnamed.NodeKind kind = lookup(unnamed.NodeKind.class);
		return kind != null ? kind : unnamed.NodeKind.INSTANCE;
	}

	/** The object that holds the node (for automation, the track that owns it). */
	Object getParent();
}
